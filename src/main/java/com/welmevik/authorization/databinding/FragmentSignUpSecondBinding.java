/*
 * Declares the typed view handles of the fragment_sign_up_second layout and two independent view
 * model slots: an address.IAddressViewModel and an ISignUpViewModel. A subclass constructor passes
 * the 19 views in field order and implements both abstract setters. The getters return the last
 * stored model, or null. inflate builds the concrete binding through the data binding runtime from
 * the layout resource.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_sign_up_second, in the form the data binding compiler generates it.
 */
public abstract class FragmentSignUpSecondBinding extends ViewDataBinding {
    /**
     * Every field here whose name ends in EditText is a TextInputLayout container, so typed text
     * is read through its inner edit field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLineTwoEditText;
    @NonNull
    public final android.widget.LinearLayout verifyEmailBackLayout;
    @NonNull
    public final android.widget.TextView verifyEmailBackText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cityEditText;
    @NonNull
    public final android.widget.TextView countryErrorTextView;
    /**
     * An AppCompatSpinner, so its value is a selected item, not typed text; the same holds for
     * regionSpinner.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;
    @NonNull
    public final android.widget.TextView countryTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton finishButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fullNameEditText;
    @NonNull
    public final android.widget.ImageView verifyEmailImage;
    @NonNull
    public final android.widget.ImageView navigateBackButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout postalCodeEditText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView regionErrorTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner regionSpinner;
    @NonNull
    public final android.widget.TextView regionTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout regionsEditText;
    @NonNull
    public final android.widget.TextView titleTextView;

    /**
     * Set through setAddressViewModel, separately from mViewModel; either slot may be null while
     * the other is set.
     */
    @Bindable
    protected address.IAddressViewModel mAddressViewModel;

    @Bindable
    protected com.welmevik.authorization.signup.viewmodel.ISignUpViewModel mViewModel;

    /**
     * The base class sizes its observer slots from _localFieldCount; the 19 views follow in field
     * order.
     */
    protected FragmentSignUpSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputLayout addressEditText
            , com.google.android.material.textfield.TextInputLayout addressLineTwoEditText
            , android.widget.LinearLayout verifyEmailBackLayout
            , android.widget.TextView verifyEmailBackText
            , com.google.android.material.textfield.TextInputLayout cityEditText
            , android.widget.TextView countryErrorTextView
            , androidx.appcompat.widget.AppCompatSpinner countrySpinner
            , android.widget.TextView countryTextView
            , androidx.appcompat.widget.AppCompatButton finishButton
            , com.google.android.material.textfield.TextInputLayout fullNameEditText
            , android.widget.ImageView verifyEmailImage
            , android.widget.ImageView navigateBackButton
            , com.google.android.material.textfield.TextInputLayout postalCodeEditText
            , android.widget.ProgressBar progressBar
            , android.widget.TextView regionErrorTextView
            , androidx.appcompat.widget.AppCompatSpinner regionSpinner
            , android.widget.TextView regionTextView
            , com.google.android.material.textfield.TextInputLayout regionsEditText
            , android.widget.TextView titleTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.addressLineTwoEditText = addressLineTwoEditText;
        this.verifyEmailBackLayout = verifyEmailBackLayout;
        this.verifyEmailBackText = verifyEmailBackText;
        this.cityEditText = cityEditText;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.countryTextView = countryTextView;
        this.finishButton = finishButton;
        this.fullNameEditText = fullNameEditText;
        this.verifyEmailImage = verifyEmailImage;
        this.navigateBackButton = navigateBackButton;
        this.postalCodeEditText = postalCodeEditText;
        this.progressBar = progressBar;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
        this.titleTextView = titleTextView;
    }

    /**
     * Left to the subclass; assigning the field by itself updates no view.
     */
    public abstract void setAddressViewModel(@Nullable address.IAddressViewModel addressViewModel);

    @Nullable
    public address.IAddressViewModel getAddressViewModel() {
        // Null until setAddressViewModel stores one.
        return mAddressViewModel;
    }

    /**
     * Independent of setAddressViewModel; each view model has to be set on its own.
     */
    public abstract void setViewModel(@Nullable com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel);

    @Nullable
    public com.welmevik.authorization.signup.viewmodel.ISignUpViewModel getViewModel() {
        // Null until setViewModel stores one.
        return mViewModel;
    }

    @NonNull
    public static FragmentSignUpSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed. With attachToRoot false, root only lends layout
        // parameters and the tree is not added to it.
        return ViewDataBinding.<FragmentSignUpSecondBinding>inflateInternal(inflater, R.layout.fragment_sign_up_second, root, attachToRoot, null);
    }
}
