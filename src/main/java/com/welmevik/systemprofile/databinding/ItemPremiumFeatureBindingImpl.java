/*
 * Shows a SubscriptionFeatureProps as two texts in a premium-feature row: the title in the first
 * text view and the valid-until value in the second. setProps stores the value, marks bit 1 and
 * requests a rebind, and invalidateAll marks bit 2. executeBindings applies both texts whenever
 * either bit is set.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.systemprofile.list.redeemvoucher.SubscriptionFeatureProps;

public final class ItemPremiumFeatureBindingImpl extends ItemPremiumFeatureBinding {
    public long mDirtyFlags = -1;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ItemPremiumFeatureBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No ids are mapped, so all three views, the root and the two text views, are located by
        // their binding tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ItemPremiumFeatureBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView2 = textView2;
        textView2.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        long j;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setProps call during the
            // pass marks the binding dirty again.
            this.mDirtyFlags = 0;
        }
        SubscriptionFeatureProps subscriptionFeatureProps = this.mProps;
        String str3 = null;
        // Mask 3 covers both bits. Null props set both texts to null, which empties them rather
        // than keeping the previous row's text.
        if ((j & 3) == 0 || subscriptionFeatureProps == null) {
            str2 = null;
        } else {
            str3 = subscriptionFeatureProps.getTitle();
            str2 = subscriptionFeatureProps.getValidUntil();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str3);
            TextViewBindingAdapter.setText(this.mboundView2, str2);
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Only variable id 27 belongs to this layout; any other id is rejected with false.
        if (27 != i) {
            return false;
        }
        setProps((SubscriptionFeatureProps) obj);
        return true;
    }

    public void setProps(SubscriptionFeatureProps subscriptionFeatureProps) {
        this.mProps = subscriptionFeatureProps;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of mask 3, so a full invalidate refreshes both texts from the current
            // props.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
