/*
 * Wires a message row to its one text view and binds nothing else. The text view is found by
 * resource id at index 1 and the root layout by tag at index 0. A bind pass only clears the dirty
 * flag, so hasPendingBindings is true from construction until that first pass runs.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

public final class ItemMessageBindingImpl extends ItemMessageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public ItemMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.messageText, 1);
    }

    /**
     * With no variables there is no view to update; zeroing the flags is all that makes
     * hasPendingBindings report false afterwards.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Reports every id as handled without storing the value.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a change is never reported.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
