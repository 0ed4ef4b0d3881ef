/*
 * Binds the error-loading layout, which has no data expressions, so its binding cycle only sets,
 * clears and reports a dirty flag. The public constructor scans the view tree into a three-slot
 * array using sViewsWithIds. The private constructor casts slots 1 and 2 into the base class,
 * marks everything dirty and calls invalidateAll, which schedules the first, empty rebind.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentErrorLoadingBindingImpl extends FragmentErrorLoadingBinding {
    /**
     * Maps layout view IDs to array slots for mapBindings; slot 0 holds the root, so the two
     * entries fill slots 1 and 2.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362886, 1);
        sparseIntArray.put(2131362681, 2);
    }

    public FragmentErrorLoadingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flags is the whole bind, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; it keeps hasPendingBindings true
            // until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentErrorLoadingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the retry button and slot 1 the message text; localFieldCount is 0 because
        // nothing is observed.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[2], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
