/*
 * Writes the props' label into detailsEnumLabel and updates no other view. setProps sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the lock and
 * updates the label when either bit is set. No object is observed, so a label change inside the
 * same props shows only after setProps or invalidateAll is called again.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps;

public final class ItemTileDetailsEnumBindingImpl extends ItemTileDetailsEnumBinding {

    /**
     * The tab layout and icon container come by id into slots 2 and 3. Slots 0 and 1 are the root
     * and the label, whose tags are cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362280, 2);
        sViewsWithIds.put(2131362410, 3);
    }

    public long mDirtyFlags = -1;

    public ItemTileDetailsEnumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTileDetailsEnumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed objects, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TabLayout) bindings[2]
                , (LinearLayout) bindings[3]);
        this.detailsEnumLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsLabel = null;
        TileDetailsOptionProps props = mProps;

        // With null props the label is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (props != null) {
                // read props.label
                propsLabel = props.label;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailsEnumLabel, propsLabel);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 27 is handled, and other ids return false.
        if (27 == variableId) {
            variableSet = true;
            setProps((TileDetailsOptionProps) variable);
        }
        return variableSet;
    }

    @Override
    public void setProps(@Nullable TileDetailsOptionProps Props) {
        // The props are stored without a change listener, unlike the dropdown-list binding.
        this.mProps = Props;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
