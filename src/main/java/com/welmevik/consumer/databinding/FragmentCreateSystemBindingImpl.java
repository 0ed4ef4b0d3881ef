/*
 * Binds a form to two view models in both directions: a system-name field, address fields, country
 * and region pickers, a connect button and a progress bar. Each LiveData the layout reads gets a
 * slot (0–13) and a dirty bit (1 << slot). The address view model setter owns bit 0x4000, the
 * create-system view model setter owns 0x8000, and 0x10000 means rebind everything. Setters and
 * LiveData observers set bits and call requestRebind; executeBindings later takes and clears the
 * mask, re-reads only the flagged LiveData and pushes the values to views. Text typed into the six
 * edit fields flows back into MutableLiveData through the inverse listeners, and a button tap
 * calls onConnectSystem.
 */
package com.welmevik.consumer.databinding;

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
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.createsystem.viewmodel.ICreateSystemViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the button's click object call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public final class FragmentCreateSystemBindingImpl extends FragmentCreateSystemBinding implements OnClickListener.Listener {
    /**
     * Filled once by the static block below. mapBindings uses it to place views that carry an id
     * but no binding expression into their slots in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Inverse binding: city input -> addressViewModel.city
    public InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Fires after each change to the city field's text. The new text goes into the city
        // LiveData only when both the address view model and its city LiveData are non-null;
        // otherwise the edit is dropped.
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView10);
            // localize variables for thread safety
            IAddressViewModel addressViewModel = FragmentCreateSystemBindingImpl.this.mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressViewModelCity = addressViewModel.getCity();
                if (addressViewModelCity != null) {
                    // setValue wakes the observer on slot 11, which sets bit 0x800 and schedules a
                    // pass that calls setText on this same field. TextViewBindingAdapter.setText
                    // skips text equal to what the field already shows, so the write-back does not
                    // loop.
                    addressViewModelCity.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: region input -> addressViewModel.region
    public InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Same shape as the city listener. The target is the region LiveData (slot 12, bit
        // 0x1000), which the next pass writes back into mboundView12.
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView12);
            // localize variables for thread safety
            IAddressViewModel addressViewModel = FragmentCreateSystemBindingImpl.this.mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressViewModelRegion = addressViewModel.getRegion();
                if (addressViewModelRegion != null) {
                    // setValue is the main-thread LiveData setter; text watchers fire on the main
                    // thread, so it is valid here.
                    addressViewModelRegion.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: system name input -> viewModel.systemName
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Writes into the create-system view model rather than the address one. A null mViewModel,
        // for example before setViewModel is called, silently drops the typed name.
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView2);
            // localize variables for thread safety
            ICreateSystemViewModel viewModel = FragmentCreateSystemBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSystemName = viewModel.getSystemName();
                if (viewModelSystemName != null) {
                    // The write reaches slot 5 (bit 0x20), so mask 0x18020 matches and mboundView2
                    // gets the same text back, which setText ignores.
                    viewModelSystemName.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: address line one input -> addressViewModel.addressLineOne
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Pushes the first address line into the address view model's LiveData held in slot 7 (bit
        // 0x80).
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView4);
            // localize variables for thread safety
            IAddressViewModel addressViewModel = FragmentCreateSystemBindingImpl.this.mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressViewModelAddressLineOne = addressViewModel.getAddressLineOne();
                if (addressViewModelAddressLineOne != null) {
                    addressViewModelAddressLineOne.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: address line two input -> addressViewModel.addressLineTwo
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Pushes the second address line into slot 4 (bit 0x10). That slot is read under mask
        // 0x14010 and written back to mboundView6.
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView6);
            // localize variables for thread safety
            IAddressViewModel addressViewModel = FragmentCreateSystemBindingImpl.this.mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressViewModelAddressLineTwo = addressViewModel.getAddressLineTwo();
                if (addressViewModelAddressLineTwo != null) {
                    addressViewModelAddressLineTwo.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: postal code input -> addressViewModel.postalCode
    public InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Pushes the postal code into slot 10 (bit 0x400), echoed back to mboundView8 under mask
        // 0x14400.
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentCreateSystemBindingImpl.this.mboundView8);
            // localize variables for thread safety
            IAddressViewModel addressViewModel = FragmentCreateSystemBindingImpl.this.mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressViewModelPostalCode = addressViewModel.getPostalCode();
                if (addressViewModelPostalCode != null) {
                    addressViewModelPostalCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final TextInputEditText mboundView10;
    /**
     * Edit field whose text follows addressViewModel.region (mask 0x15000). Its edits flow back
     * through mboundView12androidTextAttrChanged.
     */
    public final TextInputEditText mboundView12;
    /**
     * Container whose visibility follows whether the selected country has regions. It also
     * receives the region error label through setSpinnerErrorLabel.
     */
    public final RelativeLayout mboundView14;
    /**
     * Receives the country error label through setSpinnerErrorLabel whenever slot 13 or the
     * address view model changes.
     */
    public final RelativeLayout mboundView16;
    /**
     * Progress bar shown while loaderVisibility holds true and hidden (GONE) otherwise, including
     * when that value is null.
     */
    public final ProgressBar mboundView19;
    /**
     * System-name edit field, bound both ways to viewModel.systemName.
     */
    public final TextInputEditText mboundView2;
    /**
     * First address line edit field, bound both ways to slot 7.
     */
    public final TextInputEditText mboundView4;
    /**
     * Second address line edit field, bound both ways to slot 4.
     */
    public final TextInputEditText mboundView6;
    /**
     * Postal code edit field, bound both ways to slot 10.
     */
    public final TextInputEditText mboundView8;
    // listeners
    public final OnClickListener mCallback20;

    static {
        // Each key is a layout view id taken as given, and each value is the bindings-array slot
        // mapBindings fills for that view. The private constructor casts slots 20–24 to the types
        // the base class expects.
        sViewsWithIds.put(2131362149, 20);
        sViewsWithIds.put(2131362673, 21);
        sViewsWithIds.put(2131362675, 22);
        sViewsWithIds.put(2131362147, 23);
        sViewsWithIds.put(2131362146, 24);
    }

    /**
     * mapBindings walks the root's view tree and returns an array of 25 slots (0–24). The private
     * constructor then casts that array into the base-class fields and this class's own fields.
     */
    public FragmentCreateSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentCreateSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots the base class keeps, matching local field ids 0–13
        // in onFieldChange and updateLiveDataRegistration. Each cast must match the layout's view
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, 14
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[9]
            , (AppCompatButton) bindings[18]
            , (TextView) bindings[17]
            , (AppCompatSpinner) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextInputLayout) bindings[7]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[15]
            , (AppCompatSpinner) bindings[22]
            , (TextView) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[1]
            );
        // Bound views carry a tag that marks them for mapping. Each is cleared once the view is
        // mapped, leaving the tags free for other uses.
        this.addressLineOne.setTag(null);
        this.addressLineTwo.setTag(null);
        this.city.setTag(null);
        this.connectButton.setTag(null);
        this.countryErrorTextView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.postalCode.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        this.systemEditText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.mCallback20 = new OnClickListener(this, 1);
        // Must run last: the listeners, click callback and hints are only applied under the
        // full-rebind bit that invalidateAll sets.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing the all-ones start value during construction. 0x10000 is
     * part of every test mask in executeBindings, so this single bit makes every block run.
     * Example: 0x10000 & 0x14001 is non-zero, so the city error label is re-read.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one added by a setter or observer since the last
     * pass. The test takes the same lock executeBindings uses to clear the mask, so it never sees
     * a half-cleared value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by id: 2 routes to setAddressViewModel and 44 to
     * setViewModel, the same ids those setters pass to notifyPropertyChanged. Any other id returns
     * false and changes nothing. A known id with an object of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((ICreateSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the pass the setter schedules sees the new
     * object. Bit 0x4000 is in every address mask, so all eleven address slots are re-read and
     * re-registered from the new view model. With null, every address read yields null and the
     * fields get null text.
     */
    @Override
    public final void setAddressViewModel(IAddressViewModel AddressViewModel) {
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 covers the three create-system slots 3, 5 and 8. With a null view model,
     * loaderVisibility unboxes to false, so the loader hides and every input is enabled.
     */
    @Override
    public final void setViewModel(ICreateSystemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData changes, and the slot numbers match the
     * updateLiveDataRegistration calls in executeBindings. Each handler sets bit 1 << slot: slot
     * 11 (city) sets 0x800, slot 13 (countryErrorLabel) sets 0x2000. Returning false, as for an
     * unknown slot, tells the base class not to request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModelCityErrorLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeAddressViewModelPostalCodeErrorLabel((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeAddressViewModelAddressLineOneErrorLabel((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSystemNameErrorLabel((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeAddressViewModelAddressLineTwo((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSystemName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeAddressViewModelCountry((MutableLiveData<CountryProps>) object, fieldId);
            case 7 :
                return onChangeAddressViewModelAddressLineOne((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeAddressViewModelRegionErrorLabel((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeAddressViewModelPostalCode((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeAddressViewModelCity((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeAddressViewModelRegion((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeAddressViewModelCountryErrorLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData observer reports. Any other id returns false
     * and leaves the mask untouched. The same pattern holds for each handler below.
     */
    private boolean onChangeAddressViewModelCityErrorLabel(MutableLiveData<String> AddressViewModelCityErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCodeErrorLabel(MutableLiveData<String> AddressViewModelPostalCodeErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(MutableLiveData<String> AddressViewModelAddressLineOneErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemNameErrorLabel(MutableLiveData<String> ViewModelSystemNameErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineTwo(MutableLiveData<String> AddressViewModelAddressLineTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemName(MutableLiveData<String> ViewModelSystemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass recompute region visibility from the new country's region list.
     */
    private boolean onChangeAddressViewModelCountry(MutableLiveData<CountryProps> AddressViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOne(MutableLiveData<String> AddressViewModelAddressLineOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the block that shows the loader and enables or disables every input
     * together.
     */
    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelRegionErrorLabel(MutableLiveData<String> AddressViewModelRegionErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCode(MutableLiveData<String> AddressViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelCity(MutableLiveData<String> AddressViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelRegion(MutableLiveData<String> AddressViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelCountryErrorLabel(MutableLiveData<String> AddressViewModelCountryErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, then works only from the local copy. A change
     * that lands mid-pass sets a fresh bit and schedules another pass instead of being lost. Each
     * block tests its slot bit, its owner's setter bit and 0x10000. Example: a city edit sets only
     * 0x800, so 0x14800 matches and just the city text is re-read and applied.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both view models are read once, so the whole pass uses one consistent pair even if a
        // setter runs on another thread.
        IAddressViewModel addressViewModel = mAddressViewModel;
        ICreateSystemViewModel viewModel = mViewModel;
        String countryErrorLabelValue;
        int regionSpinnerVisibility;
        String addressLineOneErrorLabelValue;
        String regionErrorLabelValue;
        String cityValue;
        String cityErrorLabelValue;
        int countryErrorVisibility;
        String regionValue;
        String postalCodeErrorLabelValue;
        int regionErrorVisibility;
        String addressLineTwoValue;
        String addressLineOneValue;
        String postalCodeValue;
        int regionsEditTextVisibility;

        // 0x17ed7 is the union of the eleven address slot bits with 0x4000 and 0x10000. When only
        // create-system slots changed, this whole block is skipped.
        if ((dirtyFlags & 0x17ed7L) != 0L) {
            if ((dirtyFlags & 0x14001L) != 0L) {
                // read addressViewModel.cityErrorLabel
                LiveData<String> cityErrorLabel = addressViewModel != null ? addressViewModel.getCityErrorLabel() : null;
                // Re-registering drops the observer on whatever LiveData the slot held before.
                // Replacing the view model therefore moves observation to the new object, and a
                // null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, cityErrorLabel);
                // Views receive the current value, not the LiveData. A null view model or null
                // LiveData gives null.
                cityErrorLabelValue = cityErrorLabel != null ? cityErrorLabel.getValue() : null;
            } else {
                cityErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                // read addressViewModel.postalCodeErrorLabel
                LiveData<String> postalCodeErrorLabel = addressViewModel != null ? addressViewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(1, postalCodeErrorLabel);
                postalCodeErrorLabelValue = postalCodeErrorLabel != null ? postalCodeErrorLabel.getValue() : null;
            } else {
                postalCodeErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x14004L) != 0L) {
                // read addressViewModel.addressLineOneErrorLabel
                LiveData<String> addressLineOneErrorLabel = addressViewModel != null ? addressViewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(2, addressLineOneErrorLabel);
                addressLineOneErrorLabelValue = addressLineOneErrorLabel != null ? addressLineOneErrorLabel.getValue() : null;
            } else {
                addressLineOneErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                // read addressViewModel.addressLineTwo
                LiveData<String> addressLineTwo = addressViewModel != null ? addressViewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(4, addressLineTwo);
                addressLineTwoValue = addressLineTwo != null ? addressLineTwo.getValue() : null;
            } else {
                addressLineTwoValue = null;
            }
            long countryDirty = dirtyFlags & 0x14040L;
            if (countryDirty != 0L) {
                // read addressViewModel.country
                LiveData<CountryProps> country = addressViewModel != null ? addressViewModel.getCountry() : null;
                updateLiveDataRegistration(6, country);
                CountryProps countryValue = country != null ? country.getValue() : null;
                // The region list comes from the selected country value. A null country and a null
                // list both count as zero regions.
                List<RegionProps> regions = countryValue != null ? countryValue.regions : null;
                // the region spinner is shown only when the country has regions
                boolean hasRegions = (regions != null ? regions.size() : 0) > 0;
                if (countryDirty != 0L) {
                    if (hasRegions) {
                            dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x800000L;
                    }
                }
                // Example: a country with 3 regions shows the region container and label and hides
                // the free-text region field. A null country or an empty list gives the reverse.
                regionSpinnerVisibility = hasRegions ? View.VISIBLE : View.GONE;
                regionsEditTextVisibility = hasRegions ? View.GONE : View.VISIBLE;
            } else {
                // These values never reach a view, because the setters that use them run only
                // under the same 0x14040 mask.
                regionsEditTextVisibility = 0;
                regionSpinnerVisibility = 0;
            }
            if ((dirtyFlags & 0x14080L) != 0L) {
                // read addressViewModel.addressLineOne
                LiveData<String> addressLineOne = addressViewModel != null ? addressViewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(7, addressLineOne);
                addressLineOneValue = addressLineOne != null ? addressLineOne.getValue() : null;
            } else {
                addressLineOneValue = null;
            }
            long regionErrorDirty = dirtyFlags & 0x14200L;
            if (regionErrorDirty != 0L) {
                // read addressViewModel.regionErrorLabel
                LiveData<String> regionErrorLabel = addressViewModel != null ? addressViewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(9, regionErrorLabel);
                regionErrorLabelValue = regionErrorLabel != null ? regionErrorLabel.getValue() : null;
                // Only a non-empty label counts as an error: null or "" hides regionErrorTextView,
                // while "Required" shows it.
                boolean hasRegionError = (regionErrorLabelValue != null ? regionErrorLabelValue.length() : 0) > 0;
                if (regionErrorDirty != 0L) {
                    dirtyFlags |= hasRegionError ? 0x10000000L : 0x8000000L;
                }
                regionErrorVisibility = hasRegionError ? View.VISIBLE : View.GONE;
            } else {
                regionErrorLabelValue = null;
                regionErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x14400L) != 0L) {
                // read addressViewModel.postalCode
                LiveData<String> postalCode = addressViewModel != null ? addressViewModel.getPostalCode() : null;
                updateLiveDataRegistration(10, postalCode);
                postalCodeValue = postalCode != null ? postalCode.getValue() : null;
            } else {
                postalCodeValue = null;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                // read addressViewModel.city
                LiveData<String> city = addressViewModel != null ? addressViewModel.getCity() : null;
                updateLiveDataRegistration(11, city);
                cityValue = city != null ? city.getValue() : null;
            } else {
                cityValue = null;
            }
            // Mask 0x15000 combines the region slot bit 0x1000 with the setter bit 0x4000 and the
            // full-rebind bit 0x10000.
            if ((dirtyFlags & 0x15000L) != 0L) {
                // read addressViewModel.region
                LiveData<String> region = addressViewModel != null ? addressViewModel.getRegion() : null;
                updateLiveDataRegistration(12, region);
                regionValue = region != null ? region.getValue() : null;
            } else {
                regionValue = null;
            }
            long countryErrorDirty = dirtyFlags & 0x16000L;
            if (countryErrorDirty != 0L) {
                // read addressViewModel.countryErrorLabel
                LiveData<String> countryErrorLabel = addressViewModel != null ? addressViewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(13, countryErrorLabel);
                countryErrorLabelValue = countryErrorLabel != null ? countryErrorLabel.getValue() : null;
                // Same rule as the region error: an empty or null country label hides
                // countryErrorTextView.
                boolean hasCountryError = (countryErrorLabelValue != null ? countryErrorLabelValue.length() : 0) > 0;
                if (countryErrorDirty != 0L) {
                    dirtyFlags |= hasCountryError ? 0x400000L : 0x200000L;
                }
                countryErrorVisibility = hasCountryError ? View.VISIBLE : View.GONE;
            } else {
                countryErrorLabelValue = null;
                countryErrorVisibility = 0;
            }
        } else {
            countryErrorLabelValue = null;
            regionValue = null;
            cityValue = null;
            countryErrorVisibility = 0;
            regionErrorLabelValue = null;
            regionErrorVisibility = 0;
            cityErrorLabelValue = null;
            addressLineOneErrorLabelValue = null;
            addressLineTwoValue = null;
            postalCodeErrorLabelValue = null;
            postalCodeValue = null;
            regionSpinnerVisibility = 0;
            regionsEditTextVisibility = 0;
            addressLineOneValue = null;
        }

        int loaderVisibilityValue;
        boolean inputsEnabled;
        boolean regionsEnabled;
        String systemNameErrorLabelValue;
        String systemNameValue;
        // 0x18128 combines slots 3, 5 and 8 with 0x8000 and 0x10000. Address-only changes skip
        // this block.
        if ((dirtyFlags & 0x18128L) != 0L) {
            if ((dirtyFlags & 0x18008L) != 0L) {
                // read viewModel.systemNameErrorLabel
                LiveData<String> systemNameErrorLabel = viewModel != null ? viewModel.getSystemNameErrorLabel() : null;
                updateLiveDataRegistration(3, systemNameErrorLabel);
                systemNameErrorLabelValue = systemNameErrorLabel != null ? systemNameErrorLabel.getValue() : null;
            } else {
                systemNameErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                // read viewModel.systemName
                LiveData<String> systemName = viewModel != null ? viewModel.getSystemName() : null;
                updateLiveDataRegistration(5, systemName);
                systemNameValue = systemName != null ? systemName.getValue() : null;
            } else {
                systemNameValue = null;
            }
            long loaderDirty = dirtyFlags & 0x18100L;
            if (loaderDirty != 0L) {
                // read viewModel.loaderVisibility
                LiveData<Boolean> loaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(8, loaderVisibility);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // loaderVisibility therefore leaves the loader GONE and the inputs enabled.
                boolean loaderVisible = ViewDataBinding.safeUnbox(loaderVisibility != null
                        ? loaderVisibility.getValue() : null);
                if (loaderDirty != 0L) {
                    if (loaderVisible) {
                            dirtyFlags |= 0x100000L | 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L | 0x2000000L;
                    }
                }
                // Example: loaderVisibility true makes the loader VISIBLE and inputsEnabled false.
                // Every input and the connect button are then disabled while the loader shows.
                loaderVisibilityValue = loaderVisible ? View.VISIBLE : View.GONE;
                // inputs are disabled while the loader is shown
                inputsEnabled = !loaderVisible;
                if ((dirtyFlags & 0x18100L) != 0L) {
                    dirtyFlags |= inputsEnabled ? 0x40000000L : 0x20000000L;
                }
                // The free-text region field follows the same enabled state as the other inputs.
                regionsEnabled = inputsEnabled;
            } else {
                // Placeholder only: these values are applied solely under mask 0x18100, which is
                // exactly when the branch above runs.
                inputsEnabled = false;
                loaderVisibilityValue = 0;
                regionsEnabled = false;
            }
        } else {
            inputsEnabled = false;
            loaderVisibilityValue = 0;
            regionsEnabled = false;
            systemNameValue = null;
            systemNameErrorLabelValue = null;
        }

        // Every enable flag and the loader visibility change together, so the loader and the
        // disabled inputs can never be out of step after a pass.
        if ((dirtyFlags & 0x18100L) != 0L) {
            this.addressLineOne.setEnabled(inputsEnabled);
            this.addressLineTwo.setEnabled(inputsEnabled);
            this.city.setEnabled(inputsEnabled);
            this.connectButton.setEnabled(inputsEnabled);
            this.mboundView19.setVisibility(loaderVisibilityValue);
            this.postalCode.setEnabled(inputsEnabled);
            this.regionsEditText.setEnabled(regionsEnabled);
            this.systemEditText.setEnabled(inputsEnabled);
        }
        // Runs only on a full rebind. It passes each input and a string resource to the m helper,
        // attaches the click callback and installs the six inverse text listeners. The null
        // arguments leave only the attr-changed listener, which fires after each text change.
        if ((dirtyFlags & 0x10000L) != 0L) {
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.addressLineOne,
                    R.string.sign_up_address_line_one_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.addressLineTwo,
                    R.string.sign_up_address_line_two_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.city, R.string.sign_up_city_hint);
            this.connectButton.setOnClickListener(this.mCallback20);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.postalCode,
                    R.string.sign_up_postal_code_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.regionsEditText,
                    R.string.sign_up_region_optional_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.systemEditText, R.string.name);
        }
        // Each error label goes to its TextInputLayout through setErrorLabel, and only when its
        // own slot or the address view model changed.
        if ((dirtyFlags & 0x14004L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.addressLineOne, addressLineOneErrorLabelValue);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.city, cityErrorLabelValue);
        }
        // The country error label reaches three views: its text view's text, that view's
        // visibility, and the mboundView16 container's error state.
        if ((dirtyFlags & 0x16000L) != 0L) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabelValue);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, countryErrorLabelValue);
        }
        if ((dirtyFlags & 0x14800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, cityValue);
        }
        if ((dirtyFlags & 0x15000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, regionValue);
        }
        // The region error follows the same three-way pattern, using mboundView14 as the
        // container.
        if ((dirtyFlags & 0x14200L) != 0L) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, regionErrorLabelValue);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabelValue);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }
        // The region container and its label share one visibility, and the free-text field takes
        // the opposite one, so exactly one way of entering a region shows.
        if ((dirtyFlags & 0x14040L) != 0L) {
            this.mboundView14.setVisibility(regionSpinnerVisibility);
            this.regionTextView.setVisibility(regionSpinnerVisibility);
            this.regionsEditText.setVisibility(regionsEditTextVisibility);
        }
        // Echoes viewModel.systemName into the field. Identical text is skipped, so typing is not
        // disturbed.
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, systemNameValue);
        }
        if ((dirtyFlags & 0x14080L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineOneValue);
        }
        // Echoes address line two into mboundView6 under its own mask.
        if ((dirtyFlags & 0x14010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, addressLineTwoValue);
        }
        // Echoes the postal code into mboundView8 under its own mask.
        if ((dirtyFlags & 0x14400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, postalCodeValue);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.postalCode, postalCodeErrorLabelValue);
        }
        // The system-name error label is applied under mask 0x18008, so it changes with slot 3 or
        // a new create-system view model.
        if ((dirtyFlags & 0x18008L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.systemEditText, systemNameErrorLabelValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ICreateSystemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not consulted, because mCallback20 (id 1) is the only click callback created
        // here. With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onConnectSystem();
        }
    }
}
