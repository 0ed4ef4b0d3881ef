/*
 * Exposes the views of the connection info form layout that have ids, including the Continue
 * button, both input fields and the info text, along with the bound view model. The implementing
 * binding fills these final fields through the protected constructor and stores the model in
 * setViewModel.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_connection_info, in the form the data binding compiler generates it.
 */
public abstract class FragmentConnectionInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonContinue;
    /**
     * These are the TextInputLayout wrappers, not the edit text views inside them.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editTextConnectionString;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editTextSerialNumber;
    @NonNull
    public final android.widget.TextView connectionInfoText;

    @Bindable
    protected com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel mViewModel;

    protected FragmentConnectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonContinue
            , com.google.android.material.textfield.TextInputLayout editTextConnectionString
            , com.google.android.material.textfield.TextInputLayout editTextSerialNumber
            , android.widget.TextView connectionInfoText
            ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContinue = buttonContinue;
        this.editTextConnectionString = editTextConnectionString;
        this.editTextSerialNumber = editTextSerialNumber;
        this.connectionInfoText = connectionInfoText;
    }

    public abstract void setViewModel(@Nullable com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel viewModel);

    @Nullable
    public com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }
}
