/*
 * Declares public view references and two bindable view-model fields for a product registration
 * form with address inputs, country and region spinners, two radio buttons and a connect button.
 * Subclasses receive every view through the constructor. They implement the two abstract setters
 * that store an IRegisterProductViewModel and an IAddressViewModel.
 */
package com.welmevik.productregistration.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.productregistration.registerproduct.viewmodel.IRegisterProductViewModel;

/**
 * Views are exposed as public final fields, so callers reach them directly once the binding is
 * built.
 */
public abstract class FragmentRegisterProductBinding extends ViewDataBinding {

    public final TextInputLayout addressLineOne;
    public final TextInputLayout addressLineTwo;
    public final TextInputLayout city;
    public final AppCompatButton connectButton;
    public final TextView countryErrorTextView;
    public final AppCompatSpinner countrySpinner;
    public final TextInputLayout postalCode;
    public final ProgressBar progressBar;
    public final RadioButton radioButton;
    public final RadioButton radioButton2;
    public final TextView regionErrorTextView;
    public final AppCompatSpinner regionSpinner;
    public final TextView regionTextView;
    public final TextInputLayout regionsEditText;
    public final TextInputLayout systemEditText;
    public final TextView tosWarning;
    @Bindable
    public IRegisterProductViewModel mViewModel;
    /**
     * A second bindable model, set independently of mViewModel through setAddressViewModel.
     */
    @Bindable
    public IAddressViewModel mAddressViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding and fixes how many observable fields a
     * subclass can register.
     */
    public FragmentRegisterProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout addressLineOne
        , TextInputLayout addressLineTwo
        , TextInputLayout city
        , AppCompatButton connectButton
        , TextView countryErrorTextView
        , AppCompatSpinner countrySpinner
        , TextView countryTextView
        , TextView editTextConnectSerialNumber
        , TextInputLayout postalCode
        , ProgressBar progressBar
        , RadioButton radioButton
        , RadioButton radioButton2
        , LinearLayout rootView
        , TextView regionErrorTextView
        , AppCompatSpinner regionSpinner
        , TextView regionTextView
        , TextInputLayout regionsEditText
        , LinearLayout systemDetails
        , TextInputLayout systemEditText
        , TextView tosWarning
        , LinearLayout userAddressDetails
    ) {
        // Java requires the base constructor first. Each view field is then assigned exactly once,
        // being final.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineOne = addressLineOne;
        this.addressLineTwo = addressLineTwo;
        this.city = city;
        this.connectButton = connectButton;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.postalCode = postalCode;
        this.progressBar = progressBar;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
        this.systemEditText = systemEditText;
        this.tosWarning = tosWarning;
    }

    /**
     * Marked Nullable, so implementations must handle the model being cleared.
     */
    public abstract void setViewModel(@Nullable IRegisterProductViewModel viewModel);

    /**
     * Also Nullable, so implementations must accept a null address model.
     */
    public abstract void setAddressViewModel(@Nullable IAddressViewModel addressViewModel);

}
