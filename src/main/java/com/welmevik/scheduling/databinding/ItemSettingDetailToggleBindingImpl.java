/*
 * Binds the toggle row: it maps the label, switch and line views, watches one local slot for props
 * changes and accepts props under variable id 27. Changes set dirty bits that hasPendingBindings
 * reports, while executeBindings pushes nothing to the views and only clears the bits.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps;

public final class ItemSettingDetailToggleBindingImpl extends ItemSettingDetailToggleBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public final void setProps() {
    }

    public ItemSettingDetailToggleBindingImpl(DataBindingComponent component, View root) {
        // Four slots: root at 0, then label at 1, switch at 2 and line at 3 from the id table; the
        // casts in the private constructor depend on this order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ItemSettingDetailToggleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One local field slot, the one onFieldChange handles as case 0.
        super(component, root, 1, (SwitchMaterial) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, kept apart from bit 1, which onChangeProps sets.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 27 is reported as unhandled; for 27 the cast throws ClassCastException
        // if the value is not a SettingDetailToggleProps.
        if (27 != variableId) {
            variableSet = false;
        } else {
            SettingDetailToggleProps props = (SettingDetailToggleProps) variable;
        }
        return variableSet;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProps((SettingDetailToggleProps) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProps(SettingDetailToggleProps props, int fieldId) {
        // Only field id 0 dirties the binding; any other field change returns false and leaves the
        // flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsToggleLabel, 1);
        sViewsWithIds.put(R.id.detailsToggleButton, 2);
        sViewsWithIds.put(R.id.detailsToggleLine, 3);
    }
}
