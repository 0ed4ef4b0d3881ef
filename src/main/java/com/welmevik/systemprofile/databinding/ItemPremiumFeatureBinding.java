/*
 * Declares the bindable SubscriptionFeatureProps of a premium-feature row and a getter that reads
 * the stored value. The concrete subclass owns the setter, which also schedules the rebind that
 * shows the title and validity text.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.systemprofile.list.redeemvoucher.SubscriptionFeatureProps;

public abstract class ItemPremiumFeatureBinding extends ViewDataBinding {
    @Bindable
    public SubscriptionFeatureProps mProps;

    public ItemPremiumFeatureBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setProps(SubscriptionFeatureProps subscriptionFeatureProps);

    @Nullable
    public SubscriptionFeatureProps getProps() {
        return mProps;
    }
}
