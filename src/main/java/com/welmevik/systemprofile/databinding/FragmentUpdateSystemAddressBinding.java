/*
 * Abstract base for the update-address screen binding. It keeps the address input layouts, the
 * country and region spinners with their error texts, the region input, the progress bar and the
 * update button. It also holds two bindable view models, one typed as the address model and one as
 * the update model. Storing a new model is left to the subclass setters, and the getters return
 * the fields as stored, which are null until set.
 */
package com.welmevik.systemprofile.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.systemprofile.list.address.viewmodel.IUpdateAddressViewModel;

public abstract class FragmentUpdateSystemAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout addressLineOneEditText;

    @NonNull
    public final TextInputLayout addressLineTwoEditText;

    /**
     * Held apart from mViewModel, so either model can be replaced without touching the other.
     */
    @Bindable
    public IAddressViewModel mAddressViewModel;

    /**
     * The update model, read back through getViewModel.
     */
    @Bindable
    public IUpdateAddressViewModel mViewModel;

    @NonNull
    public final AppCompatButton buttonUpdateAddress;

    @NonNull
    public final TextInputLayout cityEditText;

    @NonNull
    public final TextView countryErrorTextView;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextInputLayout postalCodeEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView regionErrorTextView;

    @NonNull
    public final AppCompatSpinner regionSpinner;

    @NonNull
    public final TextView regionTextView;

    @NonNull
    public final TextInputLayout regionsEditText;

    /**
     * Each stored argument goes into the final field of the same name; obj, view and the
     * observed-field count go to ViewDataBinding.
     */
    public FragmentUpdateSystemAddressBinding(Object obj, View view, int i, TextInputLayout addressLineOneEditText, TextInputLayout addressLineTwoEditText, AppCompatButton buttonUpdateAddress, TextInputLayout cityEditText, TextView countryErrorTextView, AppCompatSpinner countrySpinner, TextView countryTextView, TextInputLayout postalCodeEditText, ProgressBar progressBar, LinearLayout linearLayout, TextView regionErrorTextView, AppCompatSpinner regionSpinner, TextView regionTextView, TextInputLayout regionsEditText, TextView titleTextView) {
        super(obj, view, i);
        this.addressLineOneEditText = addressLineOneEditText;
        this.addressLineTwoEditText = addressLineTwoEditText;
        this.buttonUpdateAddress = buttonUpdateAddress;
        this.cityEditText = cityEditText;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.postalCodeEditText = postalCodeEditText;
        this.progressBar = progressBar;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
    }

    /**
     * Abstract, so storing the model and any rebind are the subclass's job.
     */
    public abstract void setAddressViewModel(@Nullable IAddressViewModel iAddressViewModel);

    public abstract void setViewModel(@Nullable IUpdateAddressViewModel iUpdateAddressViewModel);

    @Nullable
    public IUpdateAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public IAddressViewModel getAddressViewModel() {
        return mAddressViewModel;
    }
}
