/*
 * Declares the service-partner info screen's binding: it keeps the three buttons, the progress bar
 * and the text views found in the layout, plus the bindable IServicePartnerInfoViewModel.
 * getViewModel returns the model, and subclasses set it through the abstract setViewModel.
 * Subclasses pass the views, already cast, to the constructor, which stores them in final fields
 * that callers use directly.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel.IServicePartnerInfoViewModel;

public abstract class FragmentServicePartnerInfoBinding extends ViewDataBinding {

    public final AppCompatButton buttonCall;
    public final AppCompatButton buttonEmail;
    public final AppCompatButton buttonShowOnMap;
    public final ProgressBar progressBar;
    public final TextView textViewAddressCountry;
    public final TextView textViewAddressLabel;
    public final TextView textViewAddressLine1;
    public final TextView textViewAddressLine2;
    public final TextView textViewAddressLine3;
    public final TextView textViewEmail;
    public final TextView textViewEmailLabel;
    public final TextView textViewName;
    public final TextView textViewNameLabel;
    public final TextView textViewPhoneNumber;
    public final TextView textViewPhoneNumberLabel;
    @Bindable
    public IServicePartnerInfoViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. Every view argument is typed, so any casting happens before this call.
     */
    public FragmentServicePartnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton buttonCall, AppCompatButton buttonEmail, AppCompatButton buttonShowOnMap
            , View divider, ProgressBar progressBar, TextView textViewAddressCountry
            , TextView textViewAddressLabel, TextView textViewAddressLine1, TextView textViewAddressLine2
            , TextView textViewAddressLine3, TextView textViewAddress, TextView textViewEmail
            , TextView textViewEmailLabel, TextView textViewName, TextView textViewNameLabel
            , TextView textViewPhoneNumber, TextView textViewPhoneNumberLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCall = buttonCall;
        this.buttonEmail = buttonEmail;
        this.buttonShowOnMap = buttonShowOnMap;
        this.progressBar = progressBar;
        this.textViewAddressCountry = textViewAddressCountry;
        this.textViewAddressLabel = textViewAddressLabel;
        this.textViewAddressLine1 = textViewAddressLine1;
        this.textViewAddressLine2 = textViewAddressLine2;
        this.textViewAddressLine3 = textViewAddressLine3;
        this.textViewEmail = textViewEmail;
        this.textViewEmailLabel = textViewEmailLabel;
        this.textViewName = textViewName;
        this.textViewNameLabel = textViewNameLabel;
        this.textViewPhoneNumber = textViewPhoneNumber;
        this.textViewPhoneNumberLabel = textViewPhoneNumberLabel;
    }

    public abstract void setViewModel(@Nullable IServicePartnerInfoViewModel viewModel);

    @Nullable
    public IServicePartnerInfoViewModel getViewModel() {
        // Returns null before any model is set or after null is passed to setViewModel.
        return mViewModel;
    }
}
