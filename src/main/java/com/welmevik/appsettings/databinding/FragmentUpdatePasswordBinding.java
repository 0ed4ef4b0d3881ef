/*
 * Holds the change-password screen's views and an IProfileSettingsViewModel. The views are three
 * passphrase TextInputLayouts, the etConfirmation edit text, the change button, a progress bar,
 * regexTextView and the title inside headerPasswordLayout's neighbourhood of the layout. Callers
 * obtain the binding from inflate or bind and set the view model through the abstract
 * setViewModel; getViewModel returns that stored value, or null before it is set.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_update_password, in the form the data binding compiler generates it.
 */
public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonChangePassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etConfirmation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerPasswordLayout;
    /**
     * Despite the EditText suffix, this field and the two below are TextInputLayout containers, so
     * calls such as setError apply to the container; the edit text inside is reached through
     * getEditText. The only TextInputEditText field is etConfirmation.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPassphraseConfirmationEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPassphraseEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passphraseEditText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView regexTextView;
    @NonNull
    public final android.widget.TextView titleTextView;

    @Bindable
    protected com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel mViewModel;

    protected FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonChangePassword
            , com.google.android.material.textfield.TextInputEditText etConfirmation
            , androidx.constraintlayout.widget.ConstraintLayout headerPasswordLayout
            , com.google.android.material.textfield.TextInputLayout newPassphraseConfirmationEditText
            , com.google.android.material.textfield.TextInputLayout newPassphraseEditText
            , com.google.android.material.textfield.TextInputLayout passphraseEditText
            , android.widget.ProgressBar progressBar
            , android.widget.TextView regexTextView
            , android.widget.TextView titleTextView
            ) {
        // super takes the root view and the count of observable fields first; the nine views are
        // then assigned in parameter order, and several share a type, so a swapped argument would
        // still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonChangePassword = buttonChangePassword;
        this.etConfirmation = etConfirmation;
        this.headerPasswordLayout = headerPasswordLayout;
        this.newPassphraseConfirmationEditText = newPassphraseConfirmationEditText;
        this.newPassphraseEditText = newPassphraseEditText;
        this.passphraseEditText = passphraseEditText;
        this.progressBar = progressBar;
        this.regexTextView = regexTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract, so the concrete binding class decides how the view model reaches mViewModel and
     * the layout.
     */
    public abstract void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_update_password; with a null root attachToRoot has no effect, and the
        // trailing null means no DataBindingComponent.
        return ViewDataBinding.<FragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_update_password, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentUpdatePasswordBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_update_password; the mapper chooses the
        // binding class by layout id, so the cast to this type holds.
        return (FragmentUpdatePasswordBinding) ViewDataBinding.bind(null, view, R.layout.fragment_update_password);
    }
}
