/*
 * Concrete binding for the toggle row, using two dirty bits: 0x1 when props are set or report a
 * whole-object change, and 0x2 for invalidateAll. executeBindings snapshots and clears the flags,
 * then on either bit writes the props label into the label view. The switch is exposed as a field,
 * but its state is not written here.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps;

public final class ItemTileDetailsToggleBindingImpl extends ItemTileDetailsToggleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The switch is looked up by id into slot 2, and the label is found by tag into slot 1.
        sViewsWithIds.put(com.welmevik.consumer.R.id.detailsToggleButton, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemTileDetailsToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTileDetailsToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 observes the props.
        super(bindingComponent, root, 1
            , (SwitchMaterial) bindings[2]
            , (TextView) bindings[1]
            );
        this.detailsToggleLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and the 0x3 mask covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27: props
        if (27 == variableId) {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            setProps((TileDetailsToggleProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(TileDetailsToggleProps Props) {
        // Moving observation to the new props before storing it stops field changes from the old
        // props reaching onFieldChange.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((TileDetailsToggleProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TileDetailsToggleProps Props, int fieldId) {
        // Only a whole-object change (field id 0) marks the label dirty. Other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during the write below sets
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String propsLabel = null;
        TileDetailsToggleProps props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {
                if (props != null) {
                    // Null props give a null label, which clears the label text.
                    propsLabel = props.label;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailsToggleLabel, propsLabel);
        }
    }
}
