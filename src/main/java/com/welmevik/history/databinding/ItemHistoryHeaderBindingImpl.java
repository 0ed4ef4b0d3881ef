/*
 * Shows a HistoryHeaderProps category in a single TextView under a RelativeLayout root. setItem or
 * setVariable stores the header and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings, scheduled through requestRebind, writes the category into the TextView when
 * either bit is pending, reading and clearing the flags under the object's lock.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.history.props.HistoryHeaderProps;

public final class ItemHistoryHeaderBindingImpl extends ItemHistoryHeaderBinding {
    public long mDirtyFlags = -1;
    /**
     * Holds slot 1 from mapBindings; the parent constructor receives no views, so this class keeps
     * its own reference.
     */
    public final TextView mboundView1;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryHeaderProps historyHeaderProps = this.mItem;
        String str2 = null;
        // Bits 1 and 2 both trigger the text update. With flags of 1 after setItem, 1 & 3 = 1, so
        // the new category is shown.
        long j2 = j & 3;
        // With a null header the text is set to null, clearing any earlier category.
        if (j2 != 0 && historyHeaderProps != null) {
            str2 = historyHeaderProps.category;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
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
    public final void setItem(HistoryHeaderProps historyHeaderProps) {
        this.mItem = historyHeaderProps;
        synchronized (this) {
            // OR-ing preserves bit 2 if an invalidateAll has not been bound yet.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other id is refused with false, and the stored item is left as it was.
        if (18 != i) {
            return false;
        }
        setItem((HistoryHeaderProps) obj);
        return true;
    }

    public ItemHistoryHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: slot 0 is the root layout and slot 1 is the category TextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ItemHistoryHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
