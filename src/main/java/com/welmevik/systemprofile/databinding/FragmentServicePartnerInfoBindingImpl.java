/*
 * Binds the service partner info screen to an IServicePartnerInfoViewModel. A loader flag drives
 * the progress bar, and a ServicePartnerInfoProps value fills the name, email, phone, three
 * address lines and country. Changes are tracked as bits in mDirtyFlags: bit 1 for the loader
 * LiveData, bit 2 for the partner LiveData, bit 4 for a new view model and bit 8 for a full
 * rebind. Setters and LiveData callbacks only set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed.
 */
package com.welmevik.systemprofile.databinding;

import address.selectcountry.props.CountryProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.props.AddressProps;
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoProps;
import com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel.IServicePartnerInfoViewModel;

public final class FragmentServicePartnerInfoBindingImpl extends FragmentServicePartnerInfoBinding {
    /**
     * Maps the ids of views that have no bound expression to slots 13 to 17 of the array built by
     * mapBindings, so the constructor can pick those views up by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362080, 13);
        sparseIntArray.put(2131362238, 14);
        sparseIntArray.put(2131362896, 15);
        sparseIntArray.put(2131362074, 16);
        sparseIntArray.put(2131362069, 17);
    }

    public FragmentServicePartnerInfoBindingImpl(@NonNull DataBindingComponent component,
                                                 @NonNull View view) {
        // mapBindings fills an 18-slot array with the layout's views, and the private constructor
        // hands them on to the base class.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change flagged while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IServicePartnerInfoViewModel viewModel = mViewModel;
        String name = null;
        String contactNumber = null;
        String email = null;
        String lineOne = null;
        String lineTwo = null;
        String countryName = null;
        String addressLine3 = null;
        int progressLoaderVisibility = 0;
        int addressLine2Visibility = 0;
        int addressLine3Visibility = 0;
        int countryVisibility = 0;

        // 15 covers bits 1, 2, 4 and 8; 13 (1+4+8) selects the loader work and 14 (2+4+8) the
        // partner work. Example: after setViewModel only bit 4 is set, so both branches run and
        // both LiveData are read again from the new model.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                LiveData<Boolean> loaderVisibilityLiveData = null;
                if (viewModel != null) {
                    loaderVisibilityLiveData = viewModel.getLoaderVisibility();
                }
                // Registers the loader LiveData as local field 0, the id that onFieldChange maps
                // to bit 1; passing null when there is no view model drops the old observation.
                updateLiveDataRegistration(0, loaderVisibilityLiveData);

                // safeUnbox turns a null Boolean into false, so the progress bar stays gone until
                // the loader holds true.
                boolean isVisible = ViewDataBinding.safeUnbox(loaderVisibilityLiveData != null ? loaderVisibilityLiveData.getValue() : null);
                if ((dirtyFlags & 13L) != 0) {
                    dirtyFlags |= isVisible ? 2048L : 1024L;
                }
                progressLoaderVisibility = isVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 14L) != 0) {
                LiveData<ServicePartnerInfoProps> servicePartnerInfoLiveData = null;
                if (viewModel != null) {
                    servicePartnerInfoLiveData = viewModel.getServicePartnerInfoProps();
                }
                // Local field 1 here matches the second case in onFieldChange.
                updateLiveDataRegistration(1, servicePartnerInfoLiveData);

                // A null anywhere along model, LiveData, props, address or country leaves the
                // dependent strings null, and those TextViews are then cleared.
                ServicePartnerInfoProps servicePartnerInfoProps = servicePartnerInfoLiveData != null ? servicePartnerInfoLiveData.getValue() : null;

                AddressProps addressProps = null;
                if (servicePartnerInfoProps != null) {
                    name = servicePartnerInfoProps.getName();
                    addressProps = servicePartnerInfoProps.getAddress();
                    email = servicePartnerInfoProps.getEmail();
                    contactNumber = servicePartnerInfoProps.getContactNumber();
                }

                String postalCode = null;
                String region = null;
                String city = null;
                CountryProps country = null;
                if (addressProps != null) {
                    postalCode = addressProps.getPostalCode();
                    lineOne = addressProps.getLineOne();
                    region = addressProps.getRegion();
                    lineTwo = addressProps.getLineTwo();
                    country = addressProps.getCountry();
                    city = addressProps.getCity();
                }
                if (country != null) {
                    countryName = country.getCountryName();
                }

                // Only a length above zero counts, so null and empty strings are both treated as
                // absent.
                boolean hasPostalCode = (postalCode != null ? postalCode.length() : 0) > 0;
                boolean hasAddressLine2 = (lineTwo != null ? lineTwo.length() : 0) > 0;
                boolean hasCountry = (countryName != null ? countryName.length() : 0) > 0;

                // "<postal code> <city> <region>"
                String postalCodeAndCity = postalCode + ' ' + city;
                // Example: postal code "1234", city "Town" and region "North" give "1234 Town
                // North"; whether this line is shown depends only on hasPostalCode.
                addressLine3 = postalCodeAndCity + ' ' + region;

                if ((dirtyFlags & 14L) != 0) {
                    dirtyFlags |= hasPostalCode ? 512L : 256L;
                }
                if ((dirtyFlags & 14L) != 0) {
                    dirtyFlags |= hasAddressLine2 ? 128L : 64L;
                }
                if ((dirtyFlags & 14L) != 0) {
                    dirtyFlags |= hasCountry ? 32L : 16L;
                }

                addressLine3Visibility = hasPostalCode ? View.VISIBLE : View.GONE;
                addressLine2Visibility = hasAddressLine2 ? View.VISIBLE : View.GONE;
                countryVisibility = hasCountry ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after every value is computed, and each group is guarded by the
        // same mask that computed it, so groups with unchanged inputs are left alone.
        if ((dirtyFlags & 13L) != 0) {
            this.progressBar.setVisibility(progressLoaderVisibility);
        }

        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.textViewAddressCountry, countryName);
            this.textViewAddressCountry.setVisibility(countryVisibility);
            TextViewBindingAdapter.setText(this.textViewAddressLine1, lineOne);
            TextViewBindingAdapter.setText(this.textViewAddressLine2, lineTwo);
            this.textViewAddressLine2.setVisibility(addressLine2Visibility);
            TextViewBindingAdapter.setText(this.textViewAddressLine3, addressLine3);
            this.textViewAddressLine3.setVisibility(addressLine3Visibility);
            TextViewBindingAdapter.setText(this.textViewEmail, email);
            TextViewBindingAdapter.setText(this.textViewName, name);
            TextViewBindingAdapter.setText(this.textViewPhoneNumber, contactNumber);
        }

        if ((dirtyFlags & 8L) != 0) {
            // Each label is a resource string with a colon appended; labels depend on no model
            // data, so only bit 8 from invalidateAll rewrites them.
            TextViewBindingAdapter.setText(this.textViewAddressLabel, this.textViewAddressLabel.getResources().getString(R.string.system_profile_address) + ":");
            TextViewBindingAdapter.setText(this.textViewEmailLabel, this.textViewEmailLabel.getResources().getString(R.string.login_username_hint) + ":");
            TextViewBindingAdapter.setText(this.textViewNameLabel, this.textViewNameLabel.getResources().getString(R.string.service_partner) + ":");
            TextViewBindingAdapter.setText(this.textViewPhoneNumberLabel, this.textViewPhoneNumberLabel.getResources().getString(R.string.phone_number_hint) + ":");
        }
    }

   @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 8 falls inside every mask
            // executeBindings tests (13, 14, 15 and 8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is the loader LiveData
        // and 1 the partner LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelServicePartnerInfoProps((MutableLiveData<ServicePartnerInfoProps>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> viewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 is treated as a change; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
    private boolean onChangeViewModelServicePartnerInfoProps(MutableLiveData<ServicePartnerInfoProps> viewModelServicePartnerInfoProps, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Storing the model and setting bit 4 makes the next executeBindings fetch both LiveData again
     * from it; notifyPropertyChanged(44) tells observers of this binding that the property
     * changed.
     */
    @Override
    public final void setViewModel(@Nullable IServicePartnerInfoViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Only variable id 44 is accepted; any other id returns false and the value is not stored.
        if (44 == variableId) {
            setViewModel((IServicePartnerInfoViewModel) value);
        } else {
            result = false;
        }
        return result;
    }

    private FragmentServicePartnerInfoBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // 2 is the number of LiveData fields this binding observes, matching local ids 0 and 1;
        // the casts pass array slots to the base class in the order of its constructor's
        // parameters.
        super(component, view, 2, (AppCompatButton) objects[17], (androidx.appcompat.widget.AppCompatButton) objects[16], (androidx.appcompat.widget.AppCompatButton) objects[13], (View) objects[14], (ProgressBar) objects[12], (TextView) objects[7], (TextView) objects[3], (TextView) objects[4], (TextView) objects[5],
                (TextView) objects[6], (TextView) objects[15], (TextView) objects[9], (TextView) objects[8], (TextView) objects[2], (TextView) objects[1], (TextView) objects[11], (TextView) objects[10]);
        ((NestedScrollView) objects[0]).setTag(null);
        // Clearing the tags that mapBindings used to find the bound views leaves those tags free
        // for other use.
        this.progressBar.setTag(null);
        this.textViewAddressCountry.setTag(null);
        this.textViewAddressLabel.setTag(null);
        this.textViewAddressLine1.setTag(null);
        this.textViewAddressLine2.setTag(null);
        this.textViewAddressLine3.setTag(null);
        this.textViewEmail.setTag(null);
        this.textViewEmailLabel.setTag(null);
        this.textViewName.setTag(null);
        this.textViewNameLabel.setTag(null);
        this.textViewPhoneNumber.setTag(null);
        this.textViewPhoneNumberLabel.setTag(null);
        setRootTag(view);
        // Sets bit 8 and requests the first full bind, so the labels and every data view are
        // written once.
        invalidateAll();
    }
}
