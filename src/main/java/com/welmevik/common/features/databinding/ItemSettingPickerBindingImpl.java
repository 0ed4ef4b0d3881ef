/*
 * Binds a settings picker row: the title string goes into valueTextView, while pickerTextView,
 * imageViewPencil and numberPicker are only looked up by id and get no bindings here. setTitle, or
 * setVariable with id 38, sets bit 0x1 and requests a rebind. executeBindings writes the text when
 * that bit or the full-rebind bit 0x2 is set.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

public final class ItemSettingPickerBindingImpl extends ItemSettingPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 hold id-only views. Slot 0 is the root layout and slot 1 the bound
        // valueTextView.
        sViewsWithIds.put(R.id.pickerTextView, 2);
        sViewsWithIds.put(R.id.imageViewPencil, 3);
        sViewsWithIds.put(R.id.numberPicker, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemSettingPickerBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSettingPickerBindingImpl(DataBindingComponent bindings, View root, Object[] bindingData) {
        // No observable fields, so onFieldChange has nothing to track and returns false.
        super(bindings, root, 0
                , (android.widget.ImageView) bindingData[3]
                , (android.widget.NumberPicker) bindingData[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingData[0]
                , (android.widget.TextView) bindingData[2]
                , (android.widget.TextView) bindingData[1]
        );
        this.rootLayout.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind. 0x2 falls inside the 0x3 mask, so the text is written from whatever
                // mTitle holds even if setTitle was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 38 is handled. Other ids return false.
        if (38 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once and pushed when the title changed (0x1) or on a full rebind (0x2).
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, title);
        }
    }
}
