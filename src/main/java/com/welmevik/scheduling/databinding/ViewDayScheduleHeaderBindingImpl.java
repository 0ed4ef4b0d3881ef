/*
 * Binds a day-schedule header inflated as several root views, exposing two TextViews and a
 * CapitalizedTextView with no bound variables. The first root becomes the binding's main root, and
 * each rebind only clears the dirty flags.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.schedule.view.CapitalizedTextView;

public final class ViewDayScheduleHeaderBindingImpl extends ViewDayScheduleHeaderBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ViewDayScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings searches every root and fills 4 slots: the ConstraintLayout in slot 0 and
        // the three listed views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }

    private ViewDayScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 1, 3 and 2 go to the base class in that order, so the CapitalizedTextView sits
        // between the two TextViews.
        super(bindingComponent, roots[0], 0, (TextView)bindings[1], (CapitalizedTextView)bindings[3], (TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Passes the whole array so each root is linked to this binding, not only roots[0].
        this.setRootTag(roots);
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
        // Every id is reported as set although nothing is stored.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        // No expressions are bound, so only the flags are reset.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Maps each listed id to the slot cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362890, 1);
        sViewsWithIds.put(2131362907, 2);
        sViewsWithIds.put(2131362898, 3);
    }
}
