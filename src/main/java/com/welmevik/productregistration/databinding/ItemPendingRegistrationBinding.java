/*
 * Holds the three text views of a pending registration row, each assigned once in the constructor,
 * and two layout variables: the registration response shown in the row and the list's view model.
 * setProps is abstract and left to a subclass, and getProps returns the last value stored.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.response.ProductRegistrationResponse;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

/**
 * Base binding of a pending registration row: customer, installer and serial number.
 */
public abstract class ItemPendingRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView installerName;
    @NonNull
    public final TextView serialNumber;
    @Bindable
    public IRegisterListViewModel mViewModel;
    @Bindable
    public ProductRegistrationResponse mProps;

    public ItemPendingRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView customerName, TextView installerName, TextView serialNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerName = customerName;
        this.installerName = installerName;
        this.serialNumber = serialNumber;
    }

    public abstract void setProps(@Nullable ProductRegistrationResponse props);

    @Nullable
    public ProductRegistrationResponse getProps() {
        return mProps;
    }
}
