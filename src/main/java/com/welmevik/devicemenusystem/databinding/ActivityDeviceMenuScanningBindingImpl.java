/*
 * Binds the scanning screen's layout by mapping the root FrameLayout and one ZXingScannerView into
 * a bindings array and passing the scanner view to the base class. It declares no variables or
 * observed fields, so a bind pass only clears the dirty flag that the constructor's invalidateAll
 * call sets.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityDeviceMenuScanningBindingImpl extends ActivityDeviceMenuScanningBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Finds one view by its resource id and places it in slot 1 of the bindings array. Slot 0
        // holds the root.
        sViewsWithIds.put(2131362707, 1);
    }
    public ActivityDeviceMenuScanningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view into an array of 2 slots, and the private constructor
        // then casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityDeviceMenuScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ZXingScannerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable id is matched, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1 before any
     * bind pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
