/*
 * Concrete binding for the create-system layout: the public constructor lets the data binding
 * runtime map the inflated view tree into a five-slot array, hands the typed views to the base
 * class, then marks everything dirty. Because the layout has no variables or observed fields, a
 * binding pass only clears the dirty flag.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityCreateSystemBindingImpl extends ActivityCreateSystemBinding {

    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is kept for the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set, meaning work is pending before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362955, 1);
        sparseIntArray.put(2131362538, 2);
        sparseIntArray.put(2131362949, 3);
        sparseIntArray.put(2131362956, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pass just clears the pending state; afterwards
            // hasPendingBindings returns false.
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
            this.mDirtyFlags = 1L;
        }
        // One dirty bit is enough here; the scheduled pass later calls executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing anything.
        return true;
    }

    public ActivityCreateSystemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four views listed in the ID table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivityCreateSystemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots follow the ID table: 1 toolbar, 2 back button, 3 title, 4 logo.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1], (ImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0 holds the root layout; its tag is cleared first, then setRootTag ties this
        // binding to the view.
        setRootTag(view);
        // Leaves the binding dirty so the first pass runs.
        invalidateAll();
    }
}
