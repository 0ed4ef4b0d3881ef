/*
 * Declares the base binding for a delete-account screen. It keeps the view model in a bindable
 * field and exposes the delete button, an input layout and a ProgressBar as final fields. Storing
 * a new view model is left to a concrete subclass through setViewModel.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
    @Bindable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel mViewModel;
    public final com.google.android.material.button.MaterialButton buttonDeleteAccount;
    public final com.google.android.material.textfield.TextInputLayout newEmailEditText;
    public final android.widget.ProgressBar progressBar;

    public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonDeleteAccount
        , com.google.android.material.textfield.TextInputLayout newEmailEditText
        , android.widget.ProgressBar progressBar
        , android.widget.TextView versionInfo
    ) {
        // The root and local field count go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDeleteAccount = buttonDeleteAccount;
        this.newEmailEditText = newEmailEditText;
        this.progressBar = progressBar;
    }

    /**
     * Abstract, so a concrete binding decides how a new view model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel);

    @Nullable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
