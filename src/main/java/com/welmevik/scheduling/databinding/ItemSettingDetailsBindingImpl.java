/*
 * Binds the setting-details section: its only variable is the header text, set under id 12, which
 * executeBindings copies into the header TextView. setVariable stores the text, marks bit 1 and
 * requests a rebind, and invalidateAll marks bit 2; either bit makes the next pass update the
 * header.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemSettingDetailsBindingImpl extends ItemSettingDetailsBinding {
    public long mDirtyFlags;

    public ItemSettingDetailsBindingImpl(DataBindingComponent component, View root) {
        // No id table is passed, so only views tagged for binding in the layout are collected: the
        // root layout at 0 and the header at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private ItemSettingDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.header.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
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
        if (12 != variableId) {
            variableSet = false;
        } else {
            this.mHeaderText = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        return variableSet;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        String headerText;
        long j;
        // Flags and text are read and the flags cleared together under the lock, so a setVariable
        // arriving after this point marks the binding dirty again for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            mDirtyFlags = 0;
            headerText = this.mHeaderText;
        }
        // Mask 3 covers bits 1 and 2; for example setVariable(12, "Heat") leaves the flags at 1, 1
        // & 3 is nonzero, and the header shows Heat.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.header, headerText);
        }
    }
}
