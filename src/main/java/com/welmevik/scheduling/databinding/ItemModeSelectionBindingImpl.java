/*
 * Binds a ScheduleModes entry and an edit-mode flag to a selectable mode row: the name fills
 * modeTextView, the check icon shows when the entry is selected, and the arrow is hidden in edit
 * mode. setProps and setIsInEditMode, reached directly or through setVariable ids 27 and 15, each
 * store their input, set their own dirty bit and request a rebind. executeBindings takes a
 * snapshot of the bits and updates only the views whose section is dirty. Neither input is
 * registered for change callbacks, so changes inside the entry appear only after it is set again.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.schedulemode.props.ScheduleModes;

public final class ItemModeSelectionBindingImpl extends ItemModeSelectionBinding {

    // Internal
    public              long                     mDirtyFlags = -1;

    /**
     * One view id is mapped to slot 4 of the 5 slots requested from mapBindings; that view is
     * passed to the base class but is not tagged or bound here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362375, 4);
    }

    public ItemModeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,5, null, sViewsWithIds));
    }
    private ItemModeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[3]
              , (ImageView) bindings[2]
              , (ImageView) bindings[4]
              , (TextView) bindings[1]
              );
        imageButtonArrow.setTag(null);
        imageViewCheck.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        modeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both 0x5 and 0x6, so the first bind after construction writes the
            // arrow, the check icon and the name.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setProps((ScheduleModes) variable);
        }
        else if (15 == variableId) {
            
            // Routing through setIsInEditMode gives the flag the same bookkeeping as a direct
            // call. A value that is not a Boolean fails at the cast.
            setIsInEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable ScheduleModes props) {
        this.mProps = props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setIsInEditMode(@Nullable Boolean isInEditMode) {
        // A null flag is accepted; executeBindings later reads it as false.
        this.mIsInEditMode = isInEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // There are no observed slots, so every field-change callback is declined.
            return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isInEditMode = false;
        String propsName = null;
        ScheduleModes props = mProps;
        boolean propsSelected = false;
        int imageViewCheckAndroidVisibilityVisibleAndroidVisibilityInvisible = 0;

        int imageButtonArrowAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // The name is read through getName() while selected is read as a field; a null
                // entry leaves the name null and selected false.
                if (props != null) {
                    // read props.name
                    propsName = props.getName();
                    // read props.selected
                    propsSelected = props.selected;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(propsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read props.selected ? View.VISIBLE : View.INVISIBLE
                imageViewCheckAndroidVisibilityVisibleAndroidVisibilityInvisible = ((propsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x6 combines the edit-flag bit 0x2 with the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // read isInEditMode
                isInEditMode = mIsInEditMode;

            if((dirtyFlags & 0x6L) != 0) {
                if(ViewDataBinding.safeUnbox(isInEditMode)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isInEditMode) ? View.GONE : View.VISIBLE
                imageButtonArrowAndroidVisibilityGoneAndroidVisibilityVisible = ((androidx.databinding.ViewDataBinding.safeUnbox(isInEditMode)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setProps alone the flags are 0x1. Since 0x1 & 0x6 is zero, the arrow
            // is left as it is; since 0x1 & 0x5 is nonzero, the check icon and name are rewritten.
            this.imageButtonArrow.setVisibility(imageButtonArrowAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageViewCheck.setVisibility(imageViewCheckAndroidVisibilityVisibleAndroidVisibilityInvisible);
            TextViewBindingAdapter.setText(this.modeTextView, propsName);
        }
    }
}
