/*
 * Binds a calendar item layout that declares no variables: it only hands a TextView and a
 * MaterialCalendarView to the base binding, so each rebind just clears the dirty flags.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ItemVacationCalendarBindingImpl extends ItemVacationCalendarBinding {
    /**
     * Maps each listed id to its slot in the bindings array, filling slots 1 and 2 that the
     * constructor passes on as the TextView and the calendar.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ItemVacationCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemVacationCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1], (MaterialCalendarView)bindings[2]);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Leaves one pending rebind so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Every variable id is reported as set although nothing is stored, because there are no
        // variables to hold.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        // With no bound expressions, a rebind only resets the flags that hasPendingBindings reads.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361991, 1);
        sViewsWithIds.put(2131362088, 2);
    }
}
