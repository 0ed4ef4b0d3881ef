/*
 * Binds a TimeProps object to two TextViews: a title view and an editable time view. setProps
 * registers the props for change callbacks, and onFieldChange and onChangeProps turn those
 * callbacks into dirty bits. executeBindings reads and clears the bits under a lock and copies
 * only the affected values into the views. Text typed into the time view flows back into
 * props.time through an inverse listener.
 */
package com.welmevik.scheduling.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.welmevik.scheduling.BR

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps

class ItemTimeBindingImpl : ItemTimeBinding {
    val mboundView1: TextView
    /**
     * Bit 0x1 means the props object or all its fields changed, 0x2 means props.time changed, and
     * 0x4 means a full rebind. The field starts with every bit set until the constructor calls
     * invalidateAll.
     */
    var mDirtyFlags = -0x1L

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * mapBindings returns three views: index 0 is the root RelativeLayout, index 1 is the title
     * view kept as mboundView1, and index 2 is the time view handed to the superclass.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 1, bindings[2] as TextView?) {
        (bindings[0] as RelativeLayout).setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        timeTextView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }


    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the bit rather than ORing it, leaving only the full-rebind bit, which
            // covers title, time and the watcher.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 27 is the id of the props binding variable
        if (27 == variableId) {
            setProps(variable as TimeProps?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setProps(Props: TimeProps?) {
        // Registers Props as local field 0, so its property notifications reach onFieldChange.
        updateRegistration(0, Props)
        this.mProps = Props
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeProps(`object` as TimeProps?, fieldId)
        }
        return false
    }

    public override fun executeBindings() {
        var DirtyFlags: Long
        synchronized(this) {

            DirtyFlags = mDirtyFlags
            // The flags are cleared inside the lock, so a change that arrives during binding sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0
        }
        val Props = mProps
        var propsTitle: String? = null
        var time: String? = null
        // For a time-only change, DirtyFlags is 0x2. ANDed with 0x7 it is nonzero, so the time
        // text is set. ANDed with 0x5 it is zero, so the title is left unchanged.
        val dirtyFlagsForprops: Long = DirtyFlags and 0x7L
        if (dirtyFlagsForprops != 0L) {
            if (DirtyFlags and 0x5L != 0L) {
                if (Props != null) {
                    // read props.title
                    propsTitle = Props.title
                }
            }
            // read props.time
            if (Props != null) {
                time = Props.time
            }
        }
        if (DirtyFlags and 0x5L != 0L) {
            // api target 1
            TextViewBindingAdapter.setText(mboundView1, propsTitle)
        }
        if (dirtyFlagsForprops != 0L) {
            // api target 1
            TextViewBindingAdapter.setText(timeTextView, time)
        }
        // The watcher is attached only on a full rebind, not on every props change.
        if (DirtyFlags and 0x4L != 0L) {
            // api target 1
            TextViewBindingAdapter.setTextWatcher(
                timeTextView, null, null, null,
                timeTextViewandroidTextAttrChanged
            )
        }
    }

    private fun onChangeProps(Props: TimeProps?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 9) {
            // change of props.time
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    val timeTextViewandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewDataBinding =
                TextViewBindingAdapter.getTextString(timeTextView)

            val propsInstance = mProps
            // With no props bound, the typed text is dropped. Otherwise it is stored in time and
            // BR.displayText is announced.
            propsInstance?.let {
                propsInstance.time = textViewDataBinding
                propsInstance.notifyPropertyChanged(BR.displayText)
            }
        }
    }
}
