/*
 * Binds the setting-detail option row, a RelativeLayout root holding one NumberPicker, and keeps
 * no variables, so its binding pass only resets the dirty flag. Construction maps the views by id,
 * clears the root tag, ties the binding to the root and requests a first rebind through
 * invalidateAll.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.R;

public final class ItemSettingDetailOptionBindingImpl extends ItemSettingDetailOptionBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public ItemSettingDetailOptionBindingImpl(DataBindingComponent component, View root) {
        // Two slots: the root layout at 0 and, through the id table, the picker at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ItemSettingDetailOptionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (NumberPicker) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as set without storing it; no field in this class reads a variable.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until invalidateAll marks the
        // binding again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingPicker, 1);
    }
}
