/*
 * Holds the Wi-Fi settings screen's four views and two layout variables: a listener for its clicks
 * and the pairing view model. The listener setter is abstract. setViewModel is concrete and passes
 * the view model on through the general setVariable route. Both values come back from their
 * getters and are null until set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_wifi_settings, in the form the data binding compiler generates it.
 */
public abstract class FragmentWifiSettingsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton continueButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton showSettingsButton;

    @Bindable
    protected com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener mListener;
    /**
     * IDevicePairingViewModel exposes retryVisibility and helpVisibility as MutableLiveData, so
     * the binding needs a lifecycle owner before changes to them reach the views.
     */
    @Bindable
    protected com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel mViewModel;

    protected FragmentWifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton continueButton
            , com.google.android.material.button.MaterialButton helpButton
            , android.widget.TextView txtTitle
            , androidx.appcompat.widget.AppCompatButton showSettingsButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.helpButton = helpButton;
        this.txtTitle = txtTitle;
        this.showSettingsButton = showSettingsButton;
    }

    public abstract void setListener(@Nullable com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener listener);

    /** The Impl takes the view model through setVariable (variable id 44). */
    public void setViewModel(@Nullable com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel viewModel) {
        // The boolean that setVariable returns is not checked here.
        setVariable(44, viewModel);
    }

    @Nullable
    public com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener getListener() {
        return mListener;
    }

    @Nullable
    public com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel getViewModel() {
        return mViewModel;
    }
}
