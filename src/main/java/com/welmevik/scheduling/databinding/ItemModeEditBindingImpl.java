/*
 * Binds a ScheduleModeProps and an edit-mode flag to a mode row: the name goes into modeTextView,
 * the check icon shows when the mode is selected, and the arrow button is hidden in edit mode.
 * Props arrive through setProps or setVariable id 27, and the edit flag arrives through
 * setVariable id 15; each input sets its own dirty bit and requests a rebind. executeBindings then
 * takes a snapshot of the bits, recomputes only the sections whose bits are set, and writes to the
 * views under the same masks. The view in slot 4 is found only by its id and is never tagged or
 * updated here.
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

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

public final class ItemModeEditBindingImpl extends ItemModeEditBinding {

    // Internal
    public              long                     mDirtyFlags = -1;

    /**
     * Maps one view id to binding slot 4, so that view is found by its id instead of by a binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362375, 4);
    }

    public ItemModeEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,5, null, sViewsWithIds));
    }
    private ItemModeEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: nothing here is registered for change callbacks, and onFieldChange
        // returns false.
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
            // Only 0x4 is set, but both masks used in executeBindings, 0x5 and 0x6, include it, so
            // a full refresh recomputes the props section and the edit-mode section.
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
            setProps((ScheduleModeProps) variable);
        }
        else if (15 == variableId) {
            
            // The edit flag is stored directly, marked with bit 0x2 and announced under id 15. A
            // value that is not a Boolean throws ClassCastException at this cast instead of
            // returning false.
            this.mIsInEditMode = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable ScheduleModeProps props) {
        this.mProps = props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for sections that do not run. They never reach a view on their
        // own, because every view write below is guarded by the same mask as its section.
        Boolean isInEditMode = false;
        String propsName = null;
        ScheduleModeProps props = mProps;
        boolean propsSelected = false;
        int imageViewCheckAndroidVisibilityVisibleAndroidVisibilityInvisible = 0;

        int imageButtonArrowAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // When props is null, the name stays null and selected stays false, so the check
                // icon becomes INVISIBLE and keeps its space in the row, unlike GONE.
                if (props != null) {
                    // read props.name
                    propsName = props.name;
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
        if ((dirtyFlags & 0x6L) != 0) {
                // read isInEditMode
                isInEditMode = mIsInEditMode;

            if((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null flag into false, so the arrow is VISIBLE until the flag
                // is set to true, which makes it GONE.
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

            // Example: if only setVariable(15, true) ran since the last bind, the flags are 0x2.
            // Since 0x2 & 0x6 is nonzero, the arrow becomes GONE; since 0x2 & 0x5 is zero, the
            // name and check icon are left as they were.
            this.imageButtonArrow.setVisibility(imageButtonArrowAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageViewCheck.setVisibility(imageViewCheckAndroidVisibilityVisibleAndroidVisibilityInvisible);
            TextViewBindingAdapter.setText(this.modeTextView, propsName);
        }
    }
}
