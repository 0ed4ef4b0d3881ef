/*
 * Holds the device list layout's recycler, empty-state text and progress bar as final fields, plus
 * one bindable viewModel slot. inflate builds the views from fragment_device_list, and bind wraps
 * views already inflated from it. Both return the concrete subclass that the data binding library
 * maps to that layout, and that subclass implements setViewModel.
 */
package com.welmevik.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_device_list, in the form the data binding compiler generates it.
 */
public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView devicesRecyclerView;
    @NonNull
    public final android.widget.TextView noDevicesTextView;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Written only by the subclass's setViewModel. getViewModel returns it, or null until a view
     * model has been set.
     */
    @Bindable
    protected com.welmevik.devicelist.viewmodel.IDeviceListViewModel mViewModel;

    /**
     * Views are passed by position, in the alphabetical order of their field names.
     * _localFieldCount goes to the base class, which tracks that many observed fields.
     */
    protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView devicesRecyclerView
            , android.widget.TextView noDevicesTextView
            , android.widget.ProgressBar progressBar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesRecyclerView = devicesRecyclerView;
        this.noDevicesTextView = noDevicesTextView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable com.welmevik.devicelist.viewmodel.IDeviceListViewModel viewModel);

    @Nullable
    public com.welmevik.devicelist.viewmodel.IDeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component and attaches the views to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View view) {
        return (FragmentDeviceListBinding) ViewDataBinding.bind(null, view, R.layout.fragment_device_list);
    }
}
