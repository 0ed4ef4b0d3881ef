/*
 * Ties the profile form's views to two view models at once: an IAddressViewModel and an
 * IProfileSettingsViewModel. The form mixes TextInputLayouts for typed fields with spinners for
 * country and region. Each spinner is paired with a label TextView and an error TextView. Region
 * has both regionSpinner and a TextInputLayout, regionsEditText. Each view model is set through
 * its own abstract setter and read back through its getter, and inflate and bind create the
 * binding.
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
 * Base binding of fragment_user_profile, in the form the data binding compiler generates it.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * Every field here named ...EditText is a TextInputLayout, and so is emailTextView despite its
     * name; error and hint calls apply to the container, not to an edit text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLineOneEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLineTwoEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonUpdateProfile;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cityEditText;
    /**
     * The country and region error texts are plain TextViews because a spinner has no setError of
     * its own, unlike a TextInputLayout.
     */
    @NonNull
    public final android.widget.TextView countryErrorTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;
    @NonNull
    public final android.widget.TextView countryTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fullNameEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout postalCodeEditText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout profileFormLayout;
    @NonNull
    public final android.widget.TextView regionErrorTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner regionSpinner;
    @NonNull
    public final android.widget.TextView regionTextView;
    /**
     * regionsEditText and regionSpinner both exist for the region value; this class does not
     * decide which one the layout shows.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout regionsEditText;

    @Bindable
    protected address.IAddressViewModel mAddressViewModel;

    @Bindable
    protected com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel mViewModel;

    protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputLayout addressLineOneEditText
            , com.google.android.material.textfield.TextInputLayout addressLineTwoEditText
            , androidx.appcompat.widget.AppCompatButton buttonUpdateProfile
            , com.google.android.material.textfield.TextInputLayout cityEditText
            , android.widget.TextView countryErrorTextView
            , androidx.appcompat.widget.AppCompatSpinner countrySpinner
            , android.widget.TextView countryTextView
            , com.google.android.material.textfield.TextInputLayout emailTextView
            , com.google.android.material.textfield.TextInputLayout fullNameEditText
            , com.google.android.material.textfield.TextInputLayout postalCodeEditText
            , android.widget.ProgressBar progressBar
            , android.widget.LinearLayout profileFormLayout
            , android.widget.TextView regionErrorTextView
            , androidx.appcompat.widget.AppCompatSpinner regionSpinner
            , android.widget.TextView regionTextView
            , com.google.android.material.textfield.TextInputLayout regionsEditText
            ) {
        // super comes first; the sixteen views are then assigned in parameter order. Many
        // parameters are TextInputLayouts or TextViews, so a subclass passing them in the wrong
        // order would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineOneEditText = addressLineOneEditText;
        this.addressLineTwoEditText = addressLineTwoEditText;
        this.buttonUpdateProfile = buttonUpdateProfile;
        this.cityEditText = cityEditText;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.countryTextView = countryTextView;
        this.emailTextView = emailTextView;
        this.fullNameEditText = fullNameEditText;
        this.postalCodeEditText = postalCodeEditText;
        this.progressBar = progressBar;
        this.profileFormLayout = profileFormLayout;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
    }

    /**
     * Setting the address view model leaves mViewModel untouched; the two setters are independent
     * of each other.
     */
    public abstract void setAddressViewModel(@Nullable address.IAddressViewModel addressViewModel);

    @Nullable
    public address.IAddressViewModel getAddressViewModel() {
        return mAddressViewModel;
    }

    public abstract void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_user_profile; with a null root attachToRoot has no effect, and the
        // trailing null means no DataBindingComponent.
        return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_user_profile; the mapper picks the binding
        // class by layout id, so the cast holds for such views.
        return (FragmentUserProfileBinding) ViewDataBinding.bind(null, view, R.layout.fragment_user_profile);
    }
}
