/*
 * Declares the typed view holder for the create-system form: address text fields, country and
 * region spinners with their error labels, the region views and the connect button. It also holds
 * two bindable model slots for the layout's expressions. A generated subclass passes the views to
 * the constructor and implements the two setters that fill mAddressViewModel and mViewModel.
 * Callers read the final view fields directly and hand in the models through those setters.
 */
package com.welmevik.consumer.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.representation.createsystem.viewmodel.ICreateSystemViewModel;

public abstract class FragmentCreateSystemBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout addressLineOne;
    @NonNull
    public final TextInputLayout addressLineTwo;
    @NonNull
    public final TextInputLayout city;
    @NonNull
    public final AppCompatButton connectButton;
    @NonNull
    public final TextView countryErrorTextView;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    /**
     * Address model that the layout expressions read; it stays null until setAddressViewModel is
     * called.
     */
    @Bindable
    @Nullable
    public IAddressViewModel mAddressViewModel;
    /**
     * Form model for the create-system screen; like mAddressViewModel, it is null until its setter
     * runs.
     */
    @Bindable
    @Nullable
    public ICreateSystemViewModel mViewModel;
    @NonNull
    public final TextInputLayout postalCode;
    @NonNull
    public final TextView regionErrorTextView;
    @NonNull
    public final AppCompatSpinner regionSpinner;
    @NonNull
    public final TextView regionTextView;
    @NonNull
    public final TextInputLayout regionsEditText;
    @NonNull
    public final TextInputLayout systemEditText;

    /**
     * Receives the views found in the inflated layout in this fixed parameter order, so a subclass
     * must pass them in exactly this sequence. localFieldCount is the number of observable slots
     * the subclass will register with the base class.
     */
    public FragmentCreateSystemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextInputLayout addressLineOne,
                                       final TextInputLayout addressLineTwo, final TextInputLayout city,
                                       final AppCompatButton connectButton,
                                       final TextView countryErrorTextView, final AppCompatSpinner countrySpinner,
                                       final TextView countryTextView, final TextView createNewSystemTextView,
                                       final TextInputLayout postalCode,
                                       final LinearLayout regionCountryLayout, final TextView regionErrorTextView,
                                       final AppCompatSpinner regionSpinner, final TextView regionTextView,
                                       final TextInputLayout regionsEditText,
                                       final TextInputLayout systemEditText) {
        // Hands the root view and the observable-slot count to ViewDataBinding before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.addressLineOne = addressLineOne;
        this.addressLineTwo = addressLineTwo;
        this.city = city;
        this.connectButton = connectButton;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.postalCode = postalCode;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
        this.systemEditText = systemEditText;
    }

    /**
     * Left abstract for the generated subclass; the parameter is nullable, so the address model
     * can be cleared.
     */
    public abstract void setAddressViewModel(@Nullable IAddressViewModel iAddressViewModel);

    /**
     * Same contract as setAddressViewModel, for the create-system form model.
     */
    public abstract void setViewModel(@Nullable ICreateSystemViewModel createSystemViewModel);
}
