/*
 * Finds the chart layout's views once and exposes them. With no variables and no observed objects,
 * the rebind cycle has nothing to write. hasPendingBindings is true from construction until the
 * first executeBindings, and again after each invalidateAll until the next pass.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ItemTileDetailsChartBindingImpl extends ItemTileDetailsChartBinding {

    /**
     * Views with these ids fill slots 1 to 10 of the 11-slot array, and slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362368, 1);
        sViewsWithIds.put(2131362369, 2);
        sViewsWithIds.put(2131362105, 3);
        sViewsWithIds.put(2131362196, 4);
        sViewsWithIds.put(2131362106, 5);
        sViewsWithIds.put(2131362172, 6);
        sViewsWithIds.put(2131363049, 7);
        sViewsWithIds.put(2131362497, 8);
        sViewsWithIds.put(2131363074, 9);
        sViewsWithIds.put(2131362954, 10);
    }

    public long mDirtyFlags = -1;

    public ItemTileDetailsChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemTileDetailsChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed objects, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TabLayout) bindings[5]
                , (TabItem) bindings[6]
                , (LineChart) bindings[4]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (TabItem) bindings[8]
                , (TabItem) bindings[10]
                , (TabItem) bindings[7]
                , (TabItem) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
