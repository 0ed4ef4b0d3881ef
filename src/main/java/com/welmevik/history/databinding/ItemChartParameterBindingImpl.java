/*
 * Binds a four-view item layout that has no data variables. The constructor collects the root
 * LinearLayout, two ImageViews and a TextView through mapBindings and hands the last three to the
 * parent class. The dirty-flag methods only track whether a rebind is still pending.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemChartParameterBindingImpl extends ItemChartParameterBinding {
    /**
     * Keys are given to mapBindings as view ids, and values are the slots those views fill in its
     * result array. Slot 0 is the root, so these take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reports pending work until its first executeBindings. It is 1
     * after invalidateAll and 0 once bound.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362379, 1);
        sViewsWithIds.put(2131362378, 2);
        sViewsWithIds.put(2131362597, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is no variable to push into views, so binding only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and value without storing them, so a caller setting a variable never sees
        // a rejection.
        return true;
    }

    public ItemChartParameterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemChartParameterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes slot 2 ahead of slot 1; each cast matches the view type that mapBindings placed
        // in that slot.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (ImageView) objArr[1], (TextView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
