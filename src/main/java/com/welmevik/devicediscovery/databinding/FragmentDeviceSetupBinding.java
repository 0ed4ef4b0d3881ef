/*
 * Holds the first add-device screen's eight views and its one layout variable, the listener whose
 * clicks DeviceSetupFragment handles. Besides the fields, two static factories build a binding:
 * inflate creates fresh views from fragment_device_setup, and bind wraps a view that already holds
 * that layout. Either way, getListener returns null until setListener runs.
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
 * Base binding of fragment_device_setup, in the form the data binding compiler generates it.
 */
public abstract class FragmentDeviceSetupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bodyTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton connectedDevicesButton;
    @NonNull
    public final android.view.View firstSeparator;
    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;
    @NonNull
    public final android.widget.ImageView deviceSetupImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton scanQRCodeButton;
    @NonNull
    public final android.widget.TextView scanTitleTextView;
    @NonNull
    public final android.view.View secondSeparator;

    /**
     * Typed as IDeviceSetupListener, so any class implementing it can be bound;
     * DeviceSetupFragment passes itself.
     */
    @Bindable
    protected com.welmevik.devicediscovery.onboarding.IDeviceSetupListener mListener;

    protected FragmentDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView bodyTextView
            , androidx.appcompat.widget.AppCompatButton connectedDevicesButton
            , android.view.View firstSeparator
            , com.google.android.material.button.MaterialButton helpButton
            , android.widget.ImageView deviceSetupImageView
            , androidx.appcompat.widget.AppCompatButton scanQRCodeButton
            , android.widget.TextView scanTitleTextView
            , android.view.View secondSeparator
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.connectedDevicesButton = connectedDevicesButton;
        this.firstSeparator = firstSeparator;
        this.helpButton = helpButton;
        this.deviceSetupImageView = deviceSetupImageView;
        this.scanQRCodeButton = scanQRCodeButton;
        this.scanTitleTextView = scanTitleTextView;
        this.secondSeparator = secondSeparator;
    }

    public abstract void setListener(@Nullable com.welmevik.devicediscovery.onboarding.IDeviceSetupListener listener);

    @Nullable
    public com.welmevik.devicediscovery.onboarding.IDeviceSetupListener getListener() {
        return mListener;
    }

    /**
     * Inflates fragment_device_setup using root's layout params; with attachToRoot true the views
     * are also added to root. The null last argument means no binding component is used.
     */
    @NonNull
    public static FragmentDeviceSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDeviceSetupBinding>inflateInternal(inflater, R.layout.fragment_device_setup, root, attachToRoot, null);
    }

    /**
     * For a view already inflated from fragment_device_setup. The layout id tells ViewDataBinding
     * which binding to build, and the result is cast to this type.
     */
    @NonNull
    public static FragmentDeviceSetupBinding bind(@NonNull View view) {
        return (FragmentDeviceSetupBinding) ViewDataBinding.bind(null, view, R.layout.fragment_device_setup);
    }
}
