/*
 * Binds a week schedule screen of a ConstraintLayout root and a RecyclerView; with no variables,
 * it only passes the RecyclerView to the base class and clears the dirty flags on each rebind.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class WeekScheduleFragmentBindingImpl extends WeekScheduleFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public WeekScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers the root in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WeekScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Leaves one pending rebind so hasPendingBindings reports true until executeBindings runs.
        this.invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set although nothing is stored.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the listed id to slot 1, the RecyclerView.
        sViewsWithIds.put(2131362665, 1);
    }
}
