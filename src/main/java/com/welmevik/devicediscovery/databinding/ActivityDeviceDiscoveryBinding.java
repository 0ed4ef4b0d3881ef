/*
 * Exposes the views of the device discovery activity layout that have ids as final fields, along
 * with the bound view model. The implementing binding fills these fields through the protected
 * constructor and implements setViewModel. inflate and bind are the static entry points that
 * return that implementation for activity_device_discovery.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of activity_device_discovery, in the form the data binding compiler generates it.
 */
public abstract class ActivityDeviceDiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout activityMainLayout;
    /**
     * Hosts the discovery navigation graph. The activity's router finds its NavController through
     * this view's id.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @NonNull
    public final android.widget.ImageView titleImageView;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * The activity makes this the support action bar and turns off its built-in title.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel mViewModel;

    protected ActivityDeviceDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout activityMainLayout
            , androidx.fragment.app.FragmentContainerView navHostFragment
            , android.widget.ImageView titleImageView
            , android.widget.TextView titleTextView
            , androidx.appcompat.widget.Toolbar toolbar
            ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.navHostFragment = navHostFragment;
        this.titleImageView = titleImageView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel viewModel);

    @Nullable
    public com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static ActivityDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_device_discovery and returns its binding, with null as the binding
        // component.
        return ViewDataBinding.<ActivityDeviceDiscoveryBinding>inflateInternal(inflater, R.layout.activity_device_discovery, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityDeviceDiscoveryBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_device_discovery.
        return (ActivityDeviceDiscoveryBinding) ViewDataBinding.bind(null, view, R.layout.activity_device_discovery);
    }
}
