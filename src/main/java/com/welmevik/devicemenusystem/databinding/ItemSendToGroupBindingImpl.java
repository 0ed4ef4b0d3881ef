/*
 * Data binding for a layout with a RelativeLayout root and one ImageView but no bound variables,
 * so the constructor maps and untags the views and executeBindings only clears the dirty flag.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemSendToGroupBindingImpl extends ItemSendToGroupBinding {

    /**
     * Maps the single listed view id to slot 1 of the bindings array, which the private
     * constructor casts to the ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362365, 1);
    }

    public ItemSendToGroupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: index 0 is the root RelativeLayout and index 1 is the id-mapped ImageView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, since no view reads a variable.
        return true;
    }

    private ItemSendToGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1]);
        // Starts with every bit set; invalidateAll then sets it to 1, so hasPendingBindings stays
        // true until the first executeBindings.
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
