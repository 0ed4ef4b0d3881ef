/*
 * Holds the manual-entry screen's six views and its listener variable. The views are fixed when
 * the binding is built. The listener is stored through the subclass's setListener and read back
 * with getListener, which stays null until EnterManuallyFragment sets itself in onCreateView.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_enter_manually, in the form the data binding compiler generates it.
 */
public abstract class FragmentEnterManuallyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton connectionDetailsButton;
    @NonNull
    public final android.widget.TextView contentTextView;
    @NonNull
    public final android.view.View firstSeparator;
    @NonNull
    public final android.view.View secondSeparator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton wifiDetailsButton;
    @NonNull
    public final android.widget.TextView wifiTitleTextView;

    /**
     * EnterManuallyFragment is bound here, and it answers the Wi-Fi details and connection details
     * clicks.
     */
    @Bindable
    protected com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener mListener;

    protected FragmentEnterManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton connectionDetailsButton
            , android.widget.TextView contentTextView
            , android.view.View firstSeparator
            , android.view.View secondSeparator
            , androidx.appcompat.widget.AppCompatButton wifiDetailsButton
            , android.widget.TextView wifiTitleTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionDetailsButton = connectionDetailsButton;
        this.contentTextView = contentTextView;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.wifiDetailsButton = wifiDetailsButton;
        this.wifiTitleTextView = wifiTitleTextView;
    }

    public abstract void setListener(@Nullable com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener listener);

    /**
     * Returns whatever the concrete binding last stored in mListener.
     */
    @Nullable
    public com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener getListener() {
        return mListener;
    }
}
