/*
 * Binds the date picker dialog layout, which has no variables or observed fields. The constructor
 * maps the root and three views by id, and the rebind cycle only clears a single dirty bit.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;

public final class DialogDatePickerBindingImpl extends DialogDatePickerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the mapped array go to the confirm button, the date picker and the
        // select-date button, matching the constructor's casts; slot 0 is the root.
        sViewsWithIds.put(R.id.button_confirm, 1);
        sViewsWithIds.put(R.id.named_date_picker, 2);
        sViewsWithIds.put(R.id.select_date, 3);
    }

    public long mDirtyFlags = -1;

    public DialogDatePickerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private DialogDatePickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // With zero local fields, onFieldChange never has a source to react to.
        super(bindingComponent, view, 0, (MaterialButton) objArr[1], (AppCompatButton) objArr[3], (DatePicker) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
