/*
 * Concrete binding for a layout with a root LinearLayout, an icon and a name text. The public
 * constructor maps the inflated views into a three-slot array, and the private one hands slots 1
 * and 2 to the parent. The dirty-flag methods follow the data binding rebind cycle, but no
 * variables or observed fields feed into the views.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemTileDetailsEnumIconBindingImpl extends ItemTileDetailsEnumIconBinding  {

    /**
     * Maps view ids to slots in the bindings array: the icon goes to slot 1 and the name to slot
     * 2, while slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welmevik.consumer.R.id.imageViewIcon, 1);
        sViewsWithIds.put(com.welmevik.consumer.R.id.textViewName, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemTileDetailsEnumIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTileDetailsEnumIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1 and requests a rebind, so executeBindings runs at least once
        // for each new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit stays set from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views here, so the method only clears the flags,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
