/*
 * Holds the password dialog's views (title, input layout with its edit text, confirm and skip
 * buttons, root layout) and an IProfileSettingsViewModel. Unlike the other settings bindings,
 * setViewModel is concrete here and hands the view model to setVariable. Because this class never
 * writes mViewModel itself, getViewModel returns only what the setVariable implementation stores
 * there. Instances come from inflate.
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
 * Base binding of dialog_fragment_password, in the form the data binding compiler generates it.
 */
public abstract class DialogFragmentPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton dialogConfirmButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dialogPasswordEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton dialogSkipButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInputField;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView userPasswordTitle;

    /**
     * Nothing in this class assigns this field, so it stays null until the subclass's setVariable
     * stores a view model here.
     */
    @Bindable
    protected com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel mViewModel;

    protected DialogFragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton dialogConfirmButton
            , com.google.android.material.textfield.TextInputEditText dialogPasswordEditText
            , androidx.appcompat.widget.AppCompatButton dialogSkipButton
            , com.google.android.material.textfield.TextInputLayout passwordInputField
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView userPasswordTitle
            ) {
        // The super call comes first and records the root view and the number of observable fields
        // the binding tracks; each final view field is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogConfirmButton = dialogConfirmButton;
        this.dialogPasswordEditText = dialogPasswordEditText;
        this.dialogSkipButton = dialogSkipButton;
        this.passwordInputField = passwordInputField;
        this.rootLayout = rootLayout;
        this.userPasswordTitle = userPasswordTitle;
    }

    /** The Impl takes the view model through setVariable (44 is viewModel's binding id). */
    public void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel) {
        // setVariable returns a boolean that says whether the binding knows the id; that result is
        // not used here.
        setVariable(44, viewModel);
    }

    @Nullable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_fragment_password from the consumer module's R; with a null root
        // attachToRoot has no effect, and the trailing null means no DataBindingComponent.
        return ViewDataBinding.<DialogFragmentPasswordBinding>inflateInternal(inflater, R.layout.dialog_fragment_password, root, attachToRoot, null);
    }
}
