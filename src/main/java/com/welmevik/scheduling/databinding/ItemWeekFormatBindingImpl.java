/*
 * Shows one week-format choice: the mode TextView gets the props' display name and a check
 * ImageButton is visible only while the props are selected. Props arrive through setVariable or
 * setProps, which set dirty bit 1, and invalidateAll sets bit 2; each requests a rebind.
 * executeBindings clears the flags under the lock and, when either bit is set, applies the text
 * and the visibility together. The LinearLayout from slot 3 is only passed to the base class.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps;

public final class ItemWeekFormatBindingImpl extends ItemWeekFormatBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll replaces this starting value with 2.
     */
    public long mDirtyFlags = -1L;

    public ItemWeekFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers the root in slot 0, the mode text, the check button and the
        // LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemWeekFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the check button, the LinearLayout and the mode text in that order,
        // taken from slots 2, 3 and 1.
        super(bindingComponent, root, 0, (ImageButton)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[1]);
        imageViewCheck.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        modeTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();

    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false and stores nothing.
        if(27 == variableId) {
            this.setProps((WeekFormatProps)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setProps(WeekFormatProps Props) {
        this.mProps = Props;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the same lock lets a concurrent setProps either land in this pass or
            // leave bit 1 for the next one.
            this.mDirtyFlags = 0L;
        }
        String displayNamePropsDisplayName = null;
        boolean isSelectedPropsIsSelected = false;
        WeekFormatProps props = this.mProps;
        long dirtyFlagsAndPropsValue = dirtyFlags & 3L;
        // Keeps 0 when no relevant bit is set, but then neither view is touched.
        int imageViewCheckVISIBLEInvisible = 0;
        if(dirtyFlagsAndPropsValue != 0) {
            if(props != null) {
                String  displayNamePropsDisplayName1 = props.displayName;
                displayNamePropsDisplayName = displayNamePropsDisplayName1;
                isSelectedPropsIsSelected = props.isSelected;
            } else {
                // Null props give a null text and an unselected state, so the check is hidden.
                displayNamePropsDisplayName = null;
                isSelectedPropsIsSelected = false;
            }
            if(dirtyFlagsAndPropsValue != 0) {
                if(isSelectedPropsIsSelected) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the check's
            // space: isSelected true gives 0, false gives 4.
            imageViewCheckVISIBLEInvisible = isSelectedPropsIsSelected?0:4;
        }
        if((dirtyFlags & 3L) != 0) {
            this.imageViewCheck.setVisibility(imageViewCheckVISIBLEInvisible);
            // Text and visibility are written together, so any props change refreshes both views.
            TextViewBindingAdapter.setText(this.modeTextView, displayNamePropsDisplayName);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the listed id to slot 3, the LinearLayout.
        sViewsWithIds.put(2131362428, 3);
    }
}
