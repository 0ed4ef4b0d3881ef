/*
 * Binds one row of a Wi-Fi network list: four views, the network as props, and the Wi-Fi selection
 * view model. The views are fixed by the constructor. Props and view model are stored by the
 * subclass's setters and read through the getters, each null until set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_wifiselection (one network the device sees), in the form the data binding
 * compiler generates it.
 */
public abstract class ItemWifiselectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout wifiNetworkItem;
    @NonNull
    public final android.widget.TextView wifiNetworkName;
    @NonNull
    public final android.widget.ImageView networkLocked;
    @NonNull
    public final android.widget.ImageView networkIcon;

    /**
     * Unlike ItemDeviceBinding, props here is a WifiNetwork response model, not a DeviceProps.
     */
    @Bindable
    protected com.welmevik.network.model.response.local.WifiNetwork mProps;
    @Bindable
    protected com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel mViewModel;

    protected ItemWifiselectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout wifiNetworkItem
            , android.widget.TextView wifiNetworkName
            , android.widget.ImageView networkLocked
            , android.widget.ImageView networkIcon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wifiNetworkItem = wifiNetworkItem;
        this.wifiNetworkName = wifiNetworkName;
        this.networkLocked = networkLocked;
        this.networkIcon = networkIcon;
    }

    /**
     * Both setters are abstract. A recycled row keeps the previous network in mProps until
     * setProps is called again.
     */
    public abstract void setProps(@Nullable com.welmevik.network.model.response.local.WifiNetwork props);

    public abstract void setViewModel(@Nullable com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel viewModel);

    @Nullable
    public com.welmevik.network.model.response.local.WifiNetwork getProps() {
        return mProps;
    }

    @Nullable
    public com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel getViewModel() {
        return mViewModel;
    }
}
