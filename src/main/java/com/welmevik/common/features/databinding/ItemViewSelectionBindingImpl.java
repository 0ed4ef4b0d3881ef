/*
 * Binds a layout whose root and only view is the labelText TextView; it has no variables or
 * observable fields, so a binding pass writes nothing.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemViewSelectionBindingImpl extends ItemViewSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ItemViewSelectionBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // One view slot, index 0, and no id-only views, since sViewsWithIds is null.
        this(bindings, root, mapBindings(bindings, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemViewSelectionBindingImpl(DataBindingComponent bindings, View root, Object[] bindingData) {
        super(bindings, root, 0
                , (android.widget.TextView) bindingData[0]
        );
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag so that hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
