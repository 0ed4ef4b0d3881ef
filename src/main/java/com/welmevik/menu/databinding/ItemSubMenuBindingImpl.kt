/*
 * Shows a MenuSubTitleProps in a submenu row: its title goes into subtitle and its imageId into
 * itemIcon. Setters and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings takes and clears those bits, then reapplies both views if any bit is
 * set.
 */
package com.welmevik.menu.databinding

import android.content.res.Resources
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.welmevik.menu.R
import com.welmevik.menu.props.MenuSubTitleProps

class ItemSubMenuBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemSubMenuBinding(
    bindingComponent,
    root,
    0,
    bindings[3] as ImageView,
    bindings[4] as ImageView,
    bindings[1] as ImageView,
    bindings[0] as RelativeLayout,
    bindings[2] as TextView
) {
    /**
     * Nonzero means a rebind is pending; it starts at -1 until init's invalidateAll sets it to
     * 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    init {
        itemIcon.setTag(null)
        menuCellLayout.setTag(null)
        subtitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing them, yet 0x2 alone still makes executeBindings reread
     * mProps.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 27 is taken, as props; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (27 == variableId) {
            setProps(variable as MenuSubTitleProps?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The views change only once executeBindings runs after the requested rebind.
     */
    override fun setProps(props: MenuSubTitleProps?) {
        mProps = props
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // region data parameters for expression
        var imageId = 0
        var title: String?
        // endregion data parameters for expression
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // region default value initialization for data parameters
        title = null
        // endregion default value initialization for data parameters
        val menuSubTitleProps = mProps
        // Bit 0 marks a props change, bit 1 a full invalidation
        if ((dirtyFlags and 0x3) != 0L) {
            // With null props, title stays null and imageId stays 0, which clears the subtitle and
            // sends id 0 to the icon lookup.
            if (menuSubTitleProps != null) {
                // region data parameters value init from data
                title = menuSubTitleProps.title
                imageId = menuSubTitleProps.imageId
                // endregion data parameters value init from data
            }
        }
        if ((dirtyFlags and 0x3) != 0L) {
            itemIcon.apply {
                // A missing drawable is only logged, leaving the icon's current image in place.
                try {
                    setImageDrawable(ResourcesCompat.getDrawable(resources, imageId, null))
                } catch (exception: Resources.NotFoundException) {
                    Log.d(
                        "BindingAdapters",
                        exception.stackTrace.toString()
                    )
                }

            }
            TextViewBindingAdapter.setText(subtitle, title)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            // Indices 3 and 4 match the bindings[3] and bindings[4] image views passed to the
            // superclass.
            sViewsWithIds.put(R.id.im_arrow, 3)
            sViewsWithIds.put(2131362022, 4)
        }
    }
}
