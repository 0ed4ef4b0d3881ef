/*
 * Holds the scanning screen's six views and two layout variables: the user manager and the
 * scanning view model. The views are set once in the constructor and never change. The variables
 * are stored by the subclass's setters and returned by the getters, each null until its setter
 * runs. DeviceScanningFragment sets both variables and also fills recyclerView with its own
 * adapter, so the layout's expressions and that adapter both work on the same view model.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_device_scanning, in the form the data binding compiler generates it.
 */
public abstract class FragmentDeviceScanningBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnHelp;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView noDeviceTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView scanHeaderTextView;

    /**
     * Read through getUserManager; it stays null until setUserManager is called.
     */
    @Bindable
    protected com.welmevik.core.utils.manager.user.IUserManager mUserManager;
    @Bindable
    protected com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel mViewModel;

    protected FragmentDeviceScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnHelp
            , android.view.View dividerView
            , android.widget.TextView noDeviceTextView
            , androidx.appcompat.widget.AppCompatButton positiveButton
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView scanHeaderTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.dividerView = dividerView;
        this.noDeviceTextView = noDeviceTextView;
        this.positiveButton = positiveButton;
        this.recyclerView = recyclerView;
        this.scanHeaderTextView = scanHeaderTextView;
    }

    /**
     * Both setters are abstract, so the concrete binding decides how a value reaches the protected
     * field the matching getter reads. Null is allowed by the annotation.
     */
    public abstract void setUserManager(@Nullable com.welmevik.core.utils.manager.user.IUserManager userManager);

    public abstract void setViewModel(@Nullable com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel viewModel);

    @Nullable
    public com.welmevik.core.utils.manager.user.IUserManager getUserManager() {
        return mUserManager;
    }

    @Nullable
    public com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel getViewModel() {
        return mViewModel;
    }
}
