/*
 * Binds one row of the found-device list. It has no view fields, only the device's props and the
 * scanning view model. DeviceScanningAdapter sets both for each row it binds, and the getters
 * return what was last set, or null before that.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_device (one found device), in the form the data binding compiler generates it.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
    @Bindable
    protected com.welmevik.devicediscovery.props.DeviceProps mProps;
    @Bindable
    protected com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel mViewModel;

    /**
     * Only the root is passed, so no child view is kept as a field.
     */
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(@Nullable com.welmevik.devicediscovery.props.DeviceProps props);

    public abstract void setViewModel(@Nullable com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel viewModel);

    @Nullable
    public com.welmevik.devicediscovery.props.DeviceProps getProps() {
        return mProps;
    }

    @Nullable
    public com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel getViewModel() {
        return mViewModel;
    }
}
