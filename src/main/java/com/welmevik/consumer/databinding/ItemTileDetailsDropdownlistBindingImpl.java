/*
 * Shows the props' label in detailsDisplayLabel and keeps it current. setProps and a field-0
 * change event from the registered props set bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask and writes the label when either bit is present. Null
 * props clear the label text.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps;

public final class ItemTileDetailsDropdownlistBindingImpl extends ItemTileDetailsDropdownlistBinding {

    /**
     * The spinner is found by id into slot 2. Slots 0 and 1, the root and the label, are the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362805, 2);
    }

    public long mDirtyFlags = -1;

    public ItemTileDetailsDropdownlistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTileDetailsDropdownlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the props, in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (Spinner) bindings[2]);
        this.detailsDisplayLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps a change that arrives during the pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsLabel = null;
        TileDetailsDropdownListProps props = mProps;

        // Both blocks use mask 0x3, so the label is written exactly when it was read. Example:
        // setProps gives 0x1, which passes.
        if ((dirtyFlags & 0x3L) != 0) {

            if (props != null) {
                // read props.label
                propsLabel = props.label;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDisplayLabel, propsLabel);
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
        // Only variable id 27 is accepted. Any other id returns false and leaves the props
        // untouched.
        if (27 == variableId) {
            variableSet = true;
            setProps((TileDetailsDropdownListProps) variable);
        }
        return variableSet;
    }

    @Override
    public void setProps(@Nullable TileDetailsDropdownListProps Props) {
        // Moves the change listener from the previous props to the new ones, or drops it when the
        // new value is null.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProps((TileDetailsDropdownListProps) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProps(TileDetailsDropdownListProps Props, int fieldId) {
        // Only field id 0 counts, and it refreshes the label just as replacing the props does.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
