/*
 * Holds the views of the manual product registration form, mostly Material input layouts along
 * with an autocomplete field, two progress bars and a title, plus the form's view model as its one
 * layout variable. Each view is assigned once in the constructor and never changes. setViewModel
 * is abstract and left to a subclass, and getViewModel returns the last value stored. inflate and
 * bind both go through the data binding library for fragment_manual.
 */
package com.welmevik.productregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.R;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

/**
 * Base binding of the manual registration form (fragment_manual).
 */
public abstract class FragmentManualBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout installationDateInputLayout;
    @NonNull
    public final TextInputLayout installerInputLayout;
    @NonNull
    public final AppCompatAutoCompleteTextView installerNameAutoCompleteTextView;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputLayout operatingTimeInputLayout;
    /**
     * The phone field is exposed directly as its edit text, next to its enclosing input layout.
     */
    @NonNull
    public final TextInputEditText phoneNumberInputEditText;
    @NonNull
    public final TextInputLayout phoneNumberInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final TextInputLayout serialInputLayout;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    public IManualViewModel mViewModel;

    public FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout installationDateInputLayout, TextInputLayout installerInputLayout,
            AppCompatAutoCompleteTextView installerNameAutoCompleteTextView, TextInputLayout nameInputLayout,
            TextInputLayout operatingTimeInputLayout, TextInputEditText phoneNumberInputEditText,
            TextInputLayout phoneNumberInputLayout, ProgressBar progressBar, ProgressBar progressLoading,
            TextInputLayout serialInputLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installationDateInputLayout = installationDateInputLayout;
        this.installerInputLayout = installerInputLayout;
        this.installerNameAutoCompleteTextView = installerNameAutoCompleteTextView;
        this.nameInputLayout = nameInputLayout;
        this.operatingTimeInputLayout = operatingTimeInputLayout;
        this.phoneNumberInputEditText = phoneNumberInputEditText;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.progressBar = progressBar;
        this.progressLoading = progressLoading;
        this.serialInputLayout = serialInputLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * A subclass stores the view model and decides how the form's views pick it up.
     */
    public abstract void setViewModel(@Nullable IManualViewModel viewModel);

    @Nullable
    public IManualViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil.inflate, which looks up the binding for fragment_manual through the
     * registered mapper, rather than the inflateInternal call used by the other base bindings.
     */
    @NonNull
    public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_manual, root, attachToRoot);
    }

    /**
     * Binds a view that is already a fragment_manual root through the default component, without
     * inflating anything.
     */
    public static FragmentManualBinding bind(@NonNull View view) {
        return (FragmentManualBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_manual);
    }
}
