/*
 * Binds an address-editing form to two view models. Text fields, error labels and region controls
 * follow LiveData from the address view model, while a loader flag from the update view model
 * shows a progress bar and locks the inputs. Each LiveData is registered under a local id 0–11,
 * and onFieldChange sets that id's bit in mDirtyFlags when the value changes; the setters and
 * invalidateAll set bits 4096, 8192 and 16384. executeBindings snapshots and clears the mask, then
 * refreshes only the views whose mask overlaps it. Five InverseBindingListener fields carry edits
 * from the text inputs back into the matching MutableLiveData, which executeBindings reads again
 * on its next pass.
 */
package com.welmevik.systemprofile.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.systemprofile.list.address.viewmodel.IUpdateAddressViewModel;

import java.util.List;

public final class FragmentUpdateSystemAddressBindingImpl extends FragmentUpdateSystemAddressBinding {

    /**
     * Holds five keys, each mapped to a binding slot from 18 to 22; mapBindings places those views
     * into the array the private constructor casts from.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit mask of pending work: bits 1 to 2048 stand for LiveData ids 0–11, 4096 for a new address
     * view model, 8192 for a new update view model and 16384 for a full rebind. The constructor's
     * invalidateAll call replaces the -1 start value with 16384.
     */
    public long mDirtyFlags = -1L;

    /**
     * These views are held only here, not in the base class. Slots 2, 4, 6, 8 and 10 are the text
     * fields for address line one, line two, postal code, city and region. Slots 12 and 14 receive
     * the spinner error labels for region and country.
     */
    public final TextInputEditText mboundView10;
    public final RelativeLayout mboundView12;
    public final RelativeLayout mboundView14;
    public final TextInputEditText mboundView2;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    public final TextInputEditText mboundView8;

    /**
     * Reverse half of the address line one binding: each text change is pushed into
     * getAddressLineOne. That set fires registration 5, whose bit 32 makes executeBindings write
     * the value back into mboundView2. With a null view model or LiveData the edit stays in the
     * view only.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String addressLineOne = TextViewBindingAdapter.getTextString(mboundView2);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressLineOneData = addressViewModel.getAddressLineOne();
                if (addressLineOneData != null) {
                    addressLineOneData.setValue(addressLineOne);
                }
            }
        }
    };

    /**
     * Same as the line one listener, but for address line two; the set fires registration 3 (bit
     * 8), which rewrites mboundView4.
     */
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String addressLineTwo = TextViewBindingAdapter.getTextString(mboundView4);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressLineTwoData = addressViewModel.getAddressLineTwo();
                if (addressLineTwoData != null) {
                    addressLineTwoData.setValue(addressLineTwo);
                }
            }
        }
    };

    /**
     * City edits go to getCity; registration 9 (bit 512) then refreshes mboundView8.
     */
    public InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String city = TextViewBindingAdapter.getTextString(mboundView8);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> cityData = addressViewModel.getCity();
                if (cityData != null) {
                    cityData.setValue(city);
                }
            }
        }
    };

    /**
     * Postal code edits go to getPostalCode; registration 8 (bit 256) then refreshes mboundView6.
     */
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String postalCode = TextViewBindingAdapter.getTextString(mboundView6);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> postalCodeData = addressViewModel.getPostalCode();
                if (postalCodeData != null) {
                    postalCodeData.setValue(postalCode);
                }
            }
        }
    };

    /**
     * Region text edits go to getRegion; registration 10 (bit 1024) then refreshes mboundView10.
     */
    public InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String region = TextViewBindingAdapter.getTextString(mboundView10);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> regionData = addressViewModel.getRegion();
                if (regionData != null) {
                    regionData.setValue(region);
                }
            }
        }
    };

    static {
        // The constructor reads slots 18 to 22 as a TextView, a LinearLayout, a spinner, a
        // TextView and a spinner, in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362948, 18);
        sViewsWithIds.put(2131362673, 19);
        sViewsWithIds.put(2131362675, 20);
        sViewsWithIds.put(2131362147, 21);
        sViewsWithIds.put(2131362146, 22);
    }


    /**
     * Collects 23 views (slots 0–22) from the inflated hierarchy and passes the array to the
     * private constructor.
     */
    public FragmentUpdateSystemAddressBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds));
    }

    private FragmentUpdateSystemAddressBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 12 tells the base class how many observable local fields exist, matching ids 0–11 in
        // onFieldChange. The remaining arguments hand it the views it exposes as named fields,
        // each taken from a fixed slot.
        super(component, view, 12, (TextInputLayout)bindings[1], (TextInputLayout)bindings[3], (AppCompatButton)bindings[16], (TextInputLayout)bindings[7], (TextView)bindings[15], (AppCompatSpinner)bindings[22], (TextView)bindings[21], (TextInputLayout)bindings[5], (ProgressBar)bindings[17], (LinearLayout)bindings[19], (TextView)bindings[13], (AppCompatSpinner)bindings[20], (TextView)bindings[11], (TextInputLayout)bindings[9], (TextView)bindings[18]);
        this.addressLineOneEditText.setTag(null);
        this.addressLineTwoEditText.setTag(null);
        this.buttonUpdateAddress.setTag(null);
        this.cityEditText.setTag(null);
        this.countryErrorTextView.setTag(null);
        ((ScrollView)bindings[0]).setTag(null);
        this.mboundView10 = (TextInputEditText)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (RelativeLayout)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (RelativeLayout)bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextInputEditText)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputEditText)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText)bindings[8];
        this.mboundView8.setTag(null);
        this.postalCodeEditText.setTag(null);
        this.progressBar.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        this.setRootTag(view);
        // Sets the mask to the full-rebind bit and requests a pass. The first executeBindings
        // therefore fills every view and installs the text watchers.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set by onFieldChange or the setters during this
        // pass land in the fresh mask and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each view model is read once per pass. With a null view model every derived value stays
        // null or 0, so guarded views get null text, and visibility 0 means View.VISIBLE.
        IAddressViewModel mAddressViewModel = this.mAddressViewModel;
        IUpdateAddressViewModel mViewModel = this.mViewModel;
        String cityErrorLabelValue = null;
        String postalCodeErrorLabelValue = null;
        String addressLineOneErrorLabelValue = null;
        String addressLineTwoValue = null;
        int regionSpinnerVisibility = 0;
        int regionInputVisibility = 0;
        String addressLineOneValue = null;
        String regionErrorLabelValue = null;
        int regionErrorVisibility = 0;
        String postalCodeValue = null;
        String cityValue = null;
        String regionValue = null;
        String countryErrorLabelValue = null;
        int countryErrorVisibility = 0;

        // Everything bound to the address view model
        if((dirtyFlags & 24511L) != 0L) {
            if((dirtyFlags & 20481L) != 0L) {
                LiveData cityErrorLabel = mAddressViewModel != null ? mAddressViewModel.getCityErrorLabel() : null;
                // Re-subscribes id 0 to whatever LiveData the current view model returns, so a new
                // view model replaces the old observation. Later changes come back as
                // onFieldChange(0, …) and set bit 1.
                updateLiveDataRegistration(0, cityErrorLabel);
                if(cityErrorLabel != null) {
                    cityErrorLabelValue = (String) cityErrorLabel.getValue();
                }
            }

            if((dirtyFlags & 20482L) != 0L) {
                LiveData postalCodeErrorLabel = mAddressViewModel != null ? mAddressViewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(1, postalCodeErrorLabel);
                if(postalCodeErrorLabel != null) {
                    postalCodeErrorLabelValue = (String) postalCodeErrorLabel.getValue();
                }
            }

            if((dirtyFlags & 20484L) != 0L) {
                LiveData addressLineOneErrorLabel = mAddressViewModel != null ? mAddressViewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(2, addressLineOneErrorLabel);
                if(addressLineOneErrorLabel != null) {
                    addressLineOneErrorLabelValue = (String) addressLineOneErrorLabel.getValue();
                }
            }

            if((dirtyFlags & 20488L) != 0L) {
                LiveData addressLineTwo = mAddressViewModel != null ? mAddressViewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(3, addressLineTwo);
                if(addressLineTwo != null) {
                    addressLineTwoValue = (String) addressLineTwo.getValue();
                }
            }

            if((dirtyFlags & 20496L) != 0L) {
                LiveData country = mAddressViewModel != null ? mAddressViewModel.getCountry() : null;
                updateLiveDataRegistration(4, country);
                // A null LiveData, null value or null regions list all fall through to null, which
                // gives a count of 0.
                CountryProps countryValue = country != null ? (CountryProps) country.getValue() : null;
                List<RegionProps> regions = countryValue != null ? countryValue.regions : null;
                // Example: a country whose regions list has 3 entries gives hasRegions true. The
                // region spinner container and regionTextView then become VISIBLE and
                // regionsEditText GONE. A null country or an empty list gives the reverse.
                boolean hasRegions = (regions != null ? regions.size() : 0) > 0;
                if(hasRegions) {
                    dirtyFlags = dirtyFlags | 65536L | 4194304L;
                } else {
                    dirtyFlags = dirtyFlags | 32768L | 2097152L;
                }

                // Countries with regions use the spinner, others the free text input
                regionSpinnerVisibility = hasRegions ? View.VISIBLE : View.GONE;
                regionInputVisibility = hasRegions ? View.GONE : View.VISIBLE;
            }

            if((dirtyFlags & 20512L) != 0L) {
                LiveData addressLineOne = mAddressViewModel != null ? mAddressViewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(5, addressLineOne);
                if(addressLineOne != null) {
                    addressLineOneValue = (String) addressLineOne.getValue();
                }
            }

            if((dirtyFlags & 20608L) != 0L) {
                LiveData regionErrorLabel = mAddressViewModel != null ? mAddressViewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(7, regionErrorLabel);
                if(regionErrorLabel != null) {
                    regionErrorLabelValue = (String) regionErrorLabel.getValue();
                }

                // An empty label counts as no error, just like null, so "" hides
                // regionErrorTextView.
                boolean hasRegionError = (regionErrorLabelValue != null ? regionErrorLabelValue.length() : 0) > 0;
                dirtyFlags |= hasRegionError ? 67108864L : 33554432L;
                regionErrorVisibility = hasRegionError ? View.VISIBLE : View.GONE;
            }

            if((dirtyFlags & 20736L) != 0L) {
                LiveData postalCode = mAddressViewModel != null ? mAddressViewModel.getPostalCode() : null;
                updateLiveDataRegistration(8, postalCode);
                if(postalCode != null) {
                    postalCodeValue = (String) postalCode.getValue();
                }
            }

            if((dirtyFlags & 20992L) != 0L) {
                LiveData city = mAddressViewModel != null ? mAddressViewModel.getCity() : null;
                updateLiveDataRegistration(9, city);
                if(city != null) {
                    cityValue = (String) city.getValue();
                }
            }

            if((dirtyFlags & 21504L) != 0L) {
                LiveData region = mAddressViewModel != null ? mAddressViewModel.getRegion() : null;
                updateLiveDataRegistration(10, region);
                if(region != null) {
                    regionValue = (String) region.getValue();
                }
            }

            if((dirtyFlags & 22528L) != 0L) {
                LiveData countryErrorLabel = mAddressViewModel != null ? mAddressViewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(11, countryErrorLabel);
                if(countryErrorLabel != null) {
                    countryErrorLabelValue = (String) countryErrorLabel.getValue();
                }

                // As with the region label, null or "" hides countryErrorTextView, and any
                // non-empty text shows it.
                boolean hasCountryError = (countryErrorLabelValue != null ? countryErrorLabelValue.length() : 0) > 0;
                dirtyFlags |= hasCountryError ? 1048576L : 524288L;
                countryErrorVisibility = hasCountryError ? View.VISIBLE : View.GONE;
            }
        }

        boolean inputsEnabled = false;
        int progressBarVisibility = 0;
        boolean regionsEnabled = false;
        // 24640 = 16384 + 8192 + 64. This block runs on a full rebind, a new update view model or
        // a loader change (registration 6), and never for an address bit alone.
        if((dirtyFlags & 24640L) != 0L) {
            LiveData loaderVisibility = mViewModel != null ? mViewModel.getLoaderVisibility() : null;
            updateLiveDataRegistration(6, loaderVisibility);
            // safeUnbox turns a null Boolean into false. A missing view model or unset loader
            // value therefore counts as not loading: the inputs stay enabled and the progress bar
            // is GONE.
            boolean loading = ViewDataBinding.safeUnbox(loaderVisibility != null ? (Boolean) loaderVisibility.getValue() : null);
            if(loading) {
                dirtyFlags = dirtyFlags | 262144L | 16777216L;
            } else {
                dirtyFlags = dirtyFlags | 131072L | 8388608L;
            }

            progressBarVisibility = loading ? View.VISIBLE : View.GONE;
            // Inputs are locked while loading
            inputsEnabled = !loading;
            dirtyFlags |= inputsEnabled ? 268435456L : 134217728L;
            // regionsEnabled always equals inputsEnabled, so both go false while loading.
            regionsEnabled = inputsEnabled;
        }

        // Only invalidateAll sets bit 16384, so this block runs on a full rebind and not on each
        // data change. That includes the five text watchers carrying the reverse listeners.
        if((dirtyFlags & 16384L) != 0L) {
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.addressLineOneEditText, R.string.sign_up_address_line_one_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.addressLineTwoEditText, R.string.sign_up_address_line_two_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.cityEditText, R.string.sign_up_city_hint);
            // Only the attribute-changed listener is passed; the three nulls mean no before, on or
            // after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, this.mboundView8androidTextAttrChanged);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.postalCodeEditText, R.string.sign_up_postal_code_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.regionsEditText, R.string.sign_up_region_optional_hint);
        }

        if((dirtyFlags & 20484L) != 0L)
            BindingAdaptersKt.setErrorLabel(this.addressLineOneEditText, addressLineOneErrorLabelValue);

        // Applies the loader state together: button, text fields, region layout and progress bar.
        if((dirtyFlags & 24640L) != 0L) {
            this.buttonUpdateAddress.setEnabled(inputsEnabled);
            this.mboundView2.setEnabled(inputsEnabled);
            this.mboundView4.setEnabled(inputsEnabled);
            this.mboundView6.setEnabled(inputsEnabled);
            this.mboundView8.setEnabled(inputsEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
            this.regionsEditText.setEnabled(regionsEnabled);
        }

        if((dirtyFlags & 20481L) != 0L) {
            BindingAdaptersKt.setErrorLabel(cityEditText, cityErrorLabelValue);
        }

        // One country error drives both the text view (text and visibility) and the spinner
        // container mboundView14.
        if ((dirtyFlags & 22528L) != 0L) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabelValue);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, countryErrorLabelValue);
        }

        if ((dirtyFlags & 21504L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, regionValue);
        }

        // The region error is shown the same way, through the spinner container mboundView12 and
        // regionErrorTextView.
        if ((dirtyFlags & 20608L) != 0L) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView12, regionErrorLabelValue);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabelValue);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }

        // Both region visibilities were derived together from the country's region list, so
        // exactly one of the two region inputs shows.
        if ((dirtyFlags & 20496L) != 0L) {
            this.mboundView12.setVisibility(regionSpinnerVisibility);
            this.regionTextView.setVisibility(regionSpinnerVisibility);
            this.regionsEditText.setVisibility(regionInputVisibility);
        }

        // This also runs right after a reverse listener has set the LiveData, writing the value
        // just typed back into its field.
        if ((dirtyFlags & 20512L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, addressLineOneValue);
        }

        if ((dirtyFlags & 20488L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineTwoValue);
        }

        if ((dirtyFlags & 20736L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, postalCodeValue);
        }

        if ((dirtyFlags & 20992L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, cityValue);
        }

        if ((dirtyFlags & 20482L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, postalCodeErrorLabelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = false;
            // Any set bit, including one for a LiveData change not yet processed, counts as
            // pending.
            if(this.mDirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops other pending bits. Every mask in
            // executeBindings includes 16384, so every section still runs.
            this.mDirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration id n to bit 1<<n; for example, id 7 (region error label) maps to 128.
        // Ids outside 0–11 are not registered by this binding and return false.
        long flag;
        switch(localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 16L;
                break;
            case 5:
                flag = 32L;
                break;
            case 6:
                flag = 64L;
                break;
            case 7:
                flag = 128L;
                break;
            case 8:
                flag = 256L;
                break;
            case 9:
                flag = 512L;
                break;
            case 10:
                flag = 1024L;
                break;
            case 11:
                flag = 2048L;
                break;
            default:
                return false;
        }

        // Only fieldId 0 marks the field dirty. Returning true asks the base class to schedule a
        // rebind.
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= flag;
        }

        return true;
    }

    @Override
    public final void setAddressViewModel(IAddressViewModel mAddressViewModel) {
        this.mAddressViewModel = mAddressViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Variable id 2 routes to setAddressViewModel and 44 to setViewModel. Any other id returns
     * false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(2 == variableId) {
            this.setAddressViewModel((IAddressViewModel)variable);
        } else {
            if(44 != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((IUpdateAddressViewModel)variable);
        }

        return handled;
    }

    @Override
    public final void setViewModel(IUpdateAddressViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }
}
