/*
 * Holds the giveaway label's cancel ImageView and status TextView together with its two bindable
 * values, a click listener and a validity date, for a subclass to bind.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import giveaway.GiveawayLabelListener;

public abstract class LayoutGiveawayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final TextView giveawayStatusView;
    @Bindable
    public GiveawayLabelListener mListener;
    @Bindable
    public String mValidityDate;

    /**
     * Passes the local field count to ViewDataBinding and keeps the two views found in the layout.
     */
    public LayoutGiveawayBinding(Object _bindingComponent, View _root, int _localFieldCount
                    ,ImageView cancelButton
                    ,TextView giveawayStatusView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.giveawayStatusView = giveawayStatusView;
    }
}
