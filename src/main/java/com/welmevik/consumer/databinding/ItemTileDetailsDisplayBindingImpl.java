/*
 * Concrete binding of a tile's read-only detail row. setProps marks its bit and requests a rebind;
 * executeBindings takes and clears the flags under the lock, then writes the label and the value
 * text together. Any set bit rebuilds both texts, because props is the only variable.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDisplayProps;

/**
 * Binds a read-only reading: its label, and its value with the unit. Dirty bits: 0x1 props set,
 * 0x2 full rebind.
 */
public final class ItemTileDetailsDisplayBindingImpl extends ItemTileDetailsDisplayBinding {

    /**
     * This is null because every view the class needs is found through its layout tag. mapBindings
     * fills 3 slots: the root, the label and the value.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public ItemTileDetailsDisplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTileDetailsDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.detailsDisplayLabel.setTag(null);
        this.detailsDisplayValue.setTag(null);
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
        java.lang.String propsValueUnit = null;
        TileDetailsDisplayProps props = mProps;

        // 0x3 covers both bits. When props is null, both texts are set to null, which empties the
        // row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (props != null) {
                // read props.label
                propsLabel = props.label;
                // read props.value + " " + props.unit
                propsValueUnit = props.unit == null ? props.value : props.value + " " + props.unit;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDisplayLabel, propsLabel);
            // For value 21.5 and unit °C, the value text reads 21.5 °C. With a null unit it is
            // just 21.5, with no trailing space.
            TextViewBindingAdapter.setText(this.detailsDisplayValue, propsValueUnit);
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
        // Returns true only for id 27; any other id is left for the caller to handle.
        boolean variableSet = false;
        // 27: props
        if (27 == variableId) {
            variableSet = true;
            setProps((TileDetailsDisplayProps) variable);
        }
        return variableSet;
    }

    @Override
    public void setProps(@Nullable TileDetailsDisplayProps Props) {
        this.mProps = Props;
        synchronized (this) {
            // Bit 0x1 marks props as changed. Whether this bit or the full-rebind bit is set, the
            // next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
