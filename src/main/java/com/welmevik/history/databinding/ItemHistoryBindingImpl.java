/*
 * Binds a HistoryProps item to a row holding a title TextView and a SwitchMaterial. setItem or
 * setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings,
 * scheduled by requestRebind, copies parameterName and isActivated into the two views when either
 * bit is set. The dirty word is read and cleared under the object's lock, so a change made during
 * binding marks a fresh pass rather than being lost.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.history.props.HistoryProps;

public final class ItemHistoryBindingImpl extends ItemHistoryBinding {
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = false;
        HistoryProps historyProps = this.mItem;
        String str2 = null;
        // Mask 3 covers both the item bit (1) and the invalidate-all bit (2). After the
        // constructor the flags are 2, so 2 & 3 = 2 and the views are set.
        long j2 = j & 3;
        // A null item still updates the views, leaving the title null and the switch unchecked.
        if (j2 != 0 && historyProps != null) {
            str2 = historyProps.parameterName;
            z = historyProps.isActivated;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, str2);
            CompoundButtonBindingAdapter.setChecked(this.optionSwitch, z);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setItem(HistoryProps historyProps) {
        this.mItem = historyProps;
        synchronized (this) {
            // OR keeps a pending invalidate-all bit, so flags of 2 become 3 instead of being
            // overwritten.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only this id is handled here; false tells the caller this binding has no such variable.
        if (18 != i) {
            return false;
        }
        setItem((HistoryProps) obj);
        return true;
    }

    public ItemHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ItemHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (SwitchMaterial) objArr[2]);
        this.itemTitle.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.optionSwitch.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
