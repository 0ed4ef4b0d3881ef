/*
 * Binds a profile form's views to two view models through Android data binding. Text fields and
 * error labels follow LiveData values from an IAddressViewModel and an IProfileSettingsViewModel,
 * and typed text flows back into the same LiveData. Each of the sixteen observed LiveData objects
 * owns one bit in mDirtyFlags (0x1 through 0x8000); the two view model variables own 0x10000 and
 * 0x20000, and 0x40000 stands for a full rebind. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later takes a snapshot of the bits, clears them, reads just
 * the values whose bits are set, re-registers their observers and writes to the views.
 */
package com.welmevik.appsettings.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;
import com.welmevik.consumer.R;

/**
 * Holds the views cast from the inflated layout, plus the listeners and dirty bits that keep them
 * in step with mAddressViewModel and mViewModel. All view updates go through executeBindings,
 * which the base binding runs after requestRebind.
 */
public final class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    /**
     * Maps the ids of the four views that have no binding expression (bindings 22 to 25) so that
     * mapBindings can place them in the bindings array; it is filled in the static block at the
     * end of the class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Runs after the city field (mboundView10) changes its text and pushes that text into the
     * address view model's city LiveData. With no view model set, or a null LiveData, the edit is
     * dropped and the model keeps its old value. Writing the LiveData makes its observer fire with
     * local id 13, so executeBindings writes the same text back. For example, typing "Oslo" sets
     * city to "Oslo", sets bit 0x2000, and TextViewBindingAdapter.setText then finds equal text
     * and leaves the field untouched, which stops an endless loop.
     */
    public InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the field's current text as a String at the moment of the
            // change.
            String textViewText = TextViewBindingAdapter.getTextString(mboundView10);

            // Reads the field once into a local, so a view model swapped in between the null check
            // and the call cannot be used half-way.
            IAddressViewModel address = mAddressViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getCity();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from the region field (mboundView12) into the address view model's region
     * LiveData, which feeds back through local id 13's neighbour, id 14 (bit 0x4000). Like the
     * other listeners, it drops the edit when the view model or its LiveData is null.
     */
    public InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView12);

            IAddressViewModel address = mAddressViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getRegion();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from mboundView19 into the profile view model's email LiveData. The local
     * keeps the name address even though it holds mViewModel here; the write comes back through
     * local id 5 (bit 0x20).
     */
    public InverseBindingListener mboundView19androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView19);

            IProfileSettingsViewModel address = mViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getEmail();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from mboundView2 into the profile view model's fullName LiveData, which the
     * view observes under local id 10 (bit 0x400).
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView2);

            IProfileSettingsViewModel address = mViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getFullName();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from mboundView4 into the address view model's addressLineOne LiveData,
     * observed under local id 8 (bit 0x100).
     */
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView4);

            IAddressViewModel address = mAddressViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getAddressLineOne();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from mboundView6 into the address view model's addressLineTwo LiveData,
     * observed under local id 4 (bit 0x10).
     */
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView6);

            IAddressViewModel address = mAddressViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getAddressLineTwo();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Carries edits from mboundView8 into the address view model's postalCode LiveData, observed
     * under local id 12 (bit 0x1000).
     */
    public InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(mboundView8);

            IAddressViewModel address = mAddressViewModel;
            if (((0) != (address != null ? 1 : 0))) {


                MutableLiveData<String> valueInAddress = address.getPostalCode();
                if ((valueInAddress != null ? 1 : 0) != 0) {
                    valueInAddress.setValue(textViewText);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronizing on this. It starts with every bit set until
     * the constructor's invalidateAll replaces it with just 0x40000. Bits 0x1 to 0x8000 match
     * onFieldChange's local ids 0 to 15, 0x10000 marks a new address view model, 0x20000 a new
     * profile view model, and 0x40000 a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views that have no id in the layout, reached only by their index in the bindings array. The
     * seven TextInputEditText fields carry two-way text, and the two RelativeLayouts take spinner
     * error labels and region visibility.
     */
    public final TextInputEditText mboundView10;
    public final TextInputEditText mboundView12;
    public final RelativeLayout mboundView14;
    public final RelativeLayout mboundView16;
    public final TextInputEditText mboundView19;
    public final TextInputEditText mboundView2;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    public final TextInputEditText mboundView8;

    /**
     * Finds the 26 views of the layout under root in one pass. Views found by binding tag and the
     * four ids in sViewsWithIds land at fixed indices in the returned array, which the private
     * constructor then unpacks.
     */
    public FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                26, null, sViewsWithIds));
    }

    /**
     * Passes the base class the sixteen LiveData slots it must track, together with the views that
     * the base class exposes by name. Every view's tag is then cleared so the layout's binding
     * tags do not stay on the views.
     */
    private FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 16 here is the number of local field ids that onFieldChange handles (0 to 15). A
        // larger id passed to updateLiveDataRegistration would fall outside the base class's
        // observer table.
        super(bindingComponent, root, 16
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        );
        this.addressLineOneEditText.setTag(null);
        this.addressLineTwoEditText.setTag(null);
        this.buttonUpdateProfile.setTag(null);
        this.cityEditText.setTag(null);
        this.countryErrorTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.fullNameEditText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputEditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.postalCodeEditText.setTag(null);
        this.progressBar.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        // Stores this binding on root so that the base class can later find it again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Only bit 0x40000 is set, but every mask tested in
        // executeBindings includes that bit, so every value is read and every view written on the
        // first pass.
        invalidateAll();
    }

    /**
     * Reports whether any change is still waiting for executeBindings. The lock pairs with the
     * writers of mDirtyFlags, which may run on another thread than the one that binds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything stale by setting only 0x40000, which every test in executeBindings
     * includes. It overwrites rather than ORs, so other pending bits are folded into the full
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Lets generic code set a layout variable by id. Id 2 is the address view model and id 44 the
     * profile view model, the same ids the two setters pass to notifyPropertyChanged. Any other id
     * is ignored and returns false, so the caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException when the object is not an IAddressViewModel. A
            // null value passes the cast and clears the variable.
            setAddressViewModel((IAddressViewModel) variable);
        } else if (44 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new address view model and flags bit 0x10000, which forces every address block in
     * executeBindings to re-read its LiveData. Observers on the old model's LiveData are swapped
     * only in that later pass, when updateLiveDataRegistration is called with the new objects, or
     * with null if the model is null.
     */
    @Override
    public void setAddressViewModel(IAddressViewModel AddressViewModel) {
        // The field is written outside the lock, and executeBindings reads it only after taking
        // its own snapshot of the flags.
        this.mAddressViewModel = AddressViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners of this binding that variable 2 changed, apart from the rebind it
        // requests next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Same pattern as setAddressViewModel for the profile view model, using bit 0x20000 and
     * variable id 44. executeBindings then re-reads fullName, email, their error labels and
     * loaderVisibility.
     */
    @Override
    public void setViewModel(com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData emits. It uses the slot number given at
     * updateLiveDataRegistration to pick which bit to set. Returning true asks the base class for
     * a rebind. An unknown local id, or a fieldId other than 0, returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked casts rely on each slot only ever being registered with the
                // LiveData type read for it in executeBindings.
                return onChangeAddressViewModelCityErrorLabel((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeAddressViewModelPostalCodeErrorLabel((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeAddressViewModelAddressLineOneErrorLabel((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelFullNameErrorLabel((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeAddressViewModelAddressLineTwo((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelEmailErrorLabel((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAddressViewModelCountry((MutableLiveData<CountryProps>) object, fieldId);
            case 8:
                return onChangeAddressViewModelAddressLineOne((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelFullName((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeAddressViewModelRegionErrorLabel((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeAddressViewModelPostalCode((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeAddressViewModelCity((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeAddressViewModelRegion((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeAddressViewModelCountryErrorLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with fieldId 0, meaning the whole value changed. This marks bit 0x1
     * so that the next pass re-reads the city error label and updates cityEditText. The same shape
     * repeats below for each slot, with bit 1 shifted left by the slot number.
     */
    private boolean onChangeAddressViewModelCityErrorLabel(MutableLiveData<String> AddressViewModelCityErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelPostalCodeErrorLabel(MutableLiveData<String> AddressViewModelPostalCodeErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(MutableLiveData<String> AddressViewModelAddressLineOneErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFullNameErrorLabel(MutableLiveData<String> ViewModelFullNameErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelAddressLineTwo(MutableLiveData<String> AddressViewModelAddressLineTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailErrorLabel(MutableLiveData<String> ViewModelEmailErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds a LiveData of CountryProps rather than String. Its bit, 0x80, drives both the
     * regions lookup and the three visibility writes in executeBindings.
     */
    private boolean onChangeAddressViewModelCountry(MutableLiveData<CountryProps> AddressViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelAddressLineOne(MutableLiveData<String> AddressViewModelAddressLineOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9's bit, 0x200, drives the progress bar's visibility and the enabled state of the
     * inputs and the button.
     */
    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFullName(MutableLiveData<String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelRegionErrorLabel(MutableLiveData<String> AddressViewModelRegionErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelPostalCode(MutableLiveData<String> AddressViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelCity(MutableLiveData<String> AddressViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelRegion(MutableLiveData<String> AddressViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressViewModelCountryErrorLabel(MutableLiveData<String> AddressViewModelCountryErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The mask check before each block skips work whose
     * inputs are unchanged, so a city edit (0x2000) only reads city and only calls setText on
     * mboundView10. The two view model bits and 0x40000 are in every mask of their group, so a new
     * model or a full rebind refreshes the whole group.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are read once, so a setter that runs during this pass cannot mix values
        // from two models in one update.
        IAddressViewModel addressViewModel = mAddressViewModel;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        // Every derived value starts as null, 0 or false. A null view model or a null LiveData
        // leaves these defaults in place, and the views are then written with empty text, no error
        // and the default visibility.
        int addressViewModelCountryRegionsSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelCityErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelCountryErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelAddressLineTwo = null;
        java.lang.String addressViewModelRegionErrorLabelGetValue = null;
        int addressViewModelRegionErrorLabelGetValueLength = 0;
        boolean addressViewModelRegionErrorLabelGetValueInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelAddressLineOneErrorLabel = null;
        boolean addressViewModelCountryRegionsSizeInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFullNameErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelCity = null;
        java.lang.String addressViewModelAddressLineTwoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelRegionErrorLabel = null;
        int viewModelLoaderVisibilityIntViewModelLoaderVisibilityViewModelLoade = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelRegion = null;
        java.lang.String addressViewModelAddressLineOneGetValue = null;
        androidx.lifecycle.MutableLiveData<address.selectcountry.props.CountryProps> addressViewModelCountry = null;
        java.lang.Boolean viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue = null;
        boolean viewModelLoaderVisibilitySafeUnbox = false;
        boolean viewModelLoaderVisibilityNotSafeUnbox = false;
        java.util.List<address.selectcountry.props.RegionProps> addressViewModelCountryRegions = null;
        address.selectcountry.props.CountryProps addressViewModelCountryGetValue = null;
        int addressViewModelCountryRegionsSizeInt0RegionTextViewVisibilityAddressViewModel = 0;
        int addressViewModelCountryRegionsSizeInt0RegionsEditTextVisibilityAddressViewModelCountryGetValueRegionsSize0 = 0;
        int addressViewModelRegionErrorLabelGetValueInt0RegionErrorTextViewVisibilityAddressViewModelRegionErrorLabelGetValueInt0 = 0;
        int addressViewModelCountryErrorLabelValueLength = 0;
        boolean addressViewModelCountryErrorLabelValueInt0 = false;
        int addressViewModelCountryErrorLabelValueInt0CountryErrorTextViewVisibilityAddressViewModelCountryErrorLabelValueInt0 = 0;
        java.lang.String viewModelEmailValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelPostalCodeErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelPostalCode = null;
        java.lang.String viewModelFullNameValue = null;
        java.lang.String viewModelFullNameErrorLabelValue = null;
        java.lang.String addressViewModelPostalCodeValue = null;
        java.lang.String addressViewModelCityValue = null;
        java.lang.String addressViewModelCityErrorLabelValue = null;
        java.lang.String addressViewModelCountryErrorLabelValue = null;
        java.lang.String addressViewModelPostalCodeErrorLabelValue = null;
        java.lang.String addressViewModelAddressLineOneErrorLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelAddressLineOne = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFullName = null;
        java.lang.String addressViewModelRegionValue = null;
        java.lang.String viewModelEmailErrorLabelValue = null;

        // 0x5f997 joins the address slots' bits (0x1, 0x2, 0x4, 0x10, 0x80, 0x100, 0x800, 0x1000,
        // 0x2000, 0x4000, 0x8000) with 0x10000 and 0x40000. The whole address group is skipped
        // when none of these is set.
        if ((dirtyFlags & 0x5f997L) != 0) {


            // Runs for a city error label change (0x1), a new address view model (0x10000) or a
            // full rebind (0x40000).
            if ((dirtyFlags & 0x50001L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.cityErrorLabel
                    addressViewModelCityErrorLabel = addressViewModel.getCityErrorLabel();
                }
                // Re-registering on every pass moves the observer to whatever LiveData the model
                // returns now. Passing null, when there is no model, removes the observer from
                // slot 0.
                updateLiveDataRegistration(0, addressViewModelCityErrorLabel);


                if (addressViewModelCityErrorLabel != null) {
                    // read addressViewModel.cityErrorLabel.getValue()
                    addressViewModelCityErrorLabelValue = addressViewModelCityErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x50002L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.postalCodeErrorLabel
                    addressViewModelPostalCodeErrorLabel = addressViewModel.getPostalCodeErrorLabel();
                }
                updateLiveDataRegistration(1, addressViewModelPostalCodeErrorLabel);


                if (addressViewModelPostalCodeErrorLabel != null) {
                    // read addressViewModel.postalCodeErrorLabel.getValue()
                    addressViewModelPostalCodeErrorLabelValue = addressViewModelPostalCodeErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x50004L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.addressLineOneErrorLabel
                    addressViewModelAddressLineOneErrorLabel = addressViewModel.getAddressLineOneErrorLabel();
                }
                updateLiveDataRegistration(2, addressViewModelAddressLineOneErrorLabel);


                if (addressViewModelAddressLineOneErrorLabel != null) {
                    // read addressViewModel.addressLineOneErrorLabel.getValue()
                    addressViewModelAddressLineOneErrorLabelValue = addressViewModelAddressLineOneErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x50010L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.addressLineTwo
                    addressViewModelAddressLineTwo = addressViewModel.getAddressLineTwo();
                }
                updateLiveDataRegistration(4, addressViewModelAddressLineTwo);


                if (addressViewModelAddressLineTwo != null) {
                    // read addressViewModel.addressLineTwo.getValue()
                    addressViewModelAddressLineTwoGetValue = addressViewModelAddressLineTwo.getValue();
                }
            }
            // Runs for a country change (0x80), a new address view model or a full rebind. Each
            // step walks one link further (LiveData, value, regions, size), and any null stops the
            // walk with the size left at 0.
            if ((dirtyFlags & 0x50080L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.country
                    addressViewModelCountry = addressViewModel.getCountry();
                }
                updateLiveDataRegistration(7, addressViewModelCountry);


                if (addressViewModelCountry != null) {
                    // read addressViewModel.country.getValue()
                    addressViewModelCountryGetValue = addressViewModelCountry.getValue();
                }


                if (addressViewModelCountryGetValue != null) {
                    // read addressViewModel.country.getValue().regions
                    addressViewModelCountryRegions = addressViewModelCountryGetValue.regions;
                }


                if (addressViewModelCountryRegions != null) {
                    // read addressViewModel.country.getValue().regions.size()
                    addressViewModelCountryRegionsSize = addressViewModelCountryRegions.size();
                }


                // read addressViewModel.country.getValue().regions.size() > 0
                addressViewModelCountryRegionsSizeInt0 = (addressViewModelCountryRegionsSize) > (0);
                if ((dirtyFlags & 0x50080L) != 0) {
                    if (addressViewModelCountryRegionsSizeInt0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // read addressViewModel.country.getValue().regions.size() > 0 ? View.GONE : View.VISIBLE
                addressViewModelCountryRegionsSizeInt0RegionTextViewVisibilityAddressViewModel = ((addressViewModelCountryRegionsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read addressViewModel.country.getValue().regions.size() > 0 ? View.VISIBLE : View.GONE
                addressViewModelCountryRegionsSizeInt0RegionsEditTextVisibilityAddressViewModelCountryGetValueRegionsSize0 = ((addressViewModelCountryRegionsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x50100L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.addressLineOne
                    addressViewModelAddressLineOne = addressViewModel.getAddressLineOne();
                }
                updateLiveDataRegistration(8, addressViewModelAddressLineOne);


                if (addressViewModelAddressLineOne != null) {
                    // read addressViewModel.addressLineOne.getValue()
                    addressViewModelAddressLineOneGetValue = addressViewModelAddressLineOne.getValue();
                }
            }
            // The region error label feeds three views: the spinner container mboundView14, the
            // text of regionErrorTextView and that view's visibility.
            if ((dirtyFlags & 0x50800L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.regionErrorLabel
                    addressViewModelRegionErrorLabel = addressViewModel.getRegionErrorLabel();
                }
                updateLiveDataRegistration(11, addressViewModelRegionErrorLabel);


                if (addressViewModelRegionErrorLabel != null) {
                    // read addressViewModel.regionErrorLabel.getValue()
                    addressViewModelRegionErrorLabelGetValue = addressViewModelRegionErrorLabel.getValue();
                }


                if (addressViewModelRegionErrorLabelGetValue != null) {
                    // read addressViewModel.regionErrorLabel.getValue().length()
                    addressViewModelRegionErrorLabelGetValueLength = addressViewModelRegionErrorLabelGetValue.length();
                }


                // read addressViewModel.regionErrorLabel.getValue().length() > 0
                addressViewModelRegionErrorLabelGetValueInt0 = (addressViewModelRegionErrorLabelGetValueLength) > (0);
                if ((dirtyFlags & 0x50800L) != 0) {
                    if (addressViewModelRegionErrorLabelGetValueInt0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }


                // read addressViewModel.regionErrorLabel.getValue().length() > 0 ? View.VISIBLE : View.GONE
                addressViewModelRegionErrorLabelGetValueInt0RegionErrorTextViewVisibilityAddressViewModelRegionErrorLabelGetValueInt0 = ((addressViewModelRegionErrorLabelGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x51000L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.postalCode
                    addressViewModelPostalCode = addressViewModel.getPostalCode();
                }
                updateLiveDataRegistration(12, addressViewModelPostalCode);


                if (addressViewModelPostalCode != null) {
                    // read addressViewModel.postalCode.getValue()
                    addressViewModelPostalCodeValue = addressViewModelPostalCode.getValue();
                }
            }
            if ((dirtyFlags & 0x52000L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.city
                    addressViewModelCity = addressViewModel.getCity();
                }
                updateLiveDataRegistration(13, addressViewModelCity);


                if (addressViewModelCity != null) {
                    // read addressViewModel.city.getValue()
                    addressViewModelCityValue = addressViewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x54000L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.region
                    addressViewModelRegion = addressViewModel.getRegion();
                }
                updateLiveDataRegistration(14, addressViewModelRegion);


                if (addressViewModelRegion != null) {
                    // read addressViewModel.region.getValue()
                    addressViewModelRegionValue = addressViewModelRegion.getValue();
                }
            }
            // Same scheme for the country error label: the text goes to countryErrorTextView and
            // mboundView16, and the view is shown only when the label is non-empty.
            if ((dirtyFlags & 0x58000L) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.countryErrorLabel
                    addressViewModelCountryErrorLabel = addressViewModel.getCountryErrorLabel();
                }
                updateLiveDataRegistration(15, addressViewModelCountryErrorLabel);


                if (addressViewModelCountryErrorLabel != null) {
                    // read addressViewModel.countryErrorLabel.getValue()
                    addressViewModelCountryErrorLabelValue = addressViewModelCountryErrorLabel.getValue();
                }


                if (addressViewModelCountryErrorLabelValue != null) {
                    // read addressViewModel.countryErrorLabel.getValue().length()
                    addressViewModelCountryErrorLabelValueLength = addressViewModelCountryErrorLabelValue.length();
                }


                // read addressViewModel.countryErrorLabel.getValue().length() > 0
                addressViewModelCountryErrorLabelValueInt0 = (addressViewModelCountryErrorLabelValueLength) > (0);
                if ((dirtyFlags & 0x58000L) != 0) {
                    if (addressViewModelCountryErrorLabelValueInt0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }


                // read addressViewModel.countryErrorLabel.getValue().length() > 0 ? View.VISIBLE : View.GONE
                addressViewModelCountryErrorLabelValueInt0CountryErrorTextViewVisibilityAddressViewModelCountryErrorLabelValueInt0 = ((addressViewModelCountryErrorLabelValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x60668 joins the profile slots' bits (0x8, 0x20, 0x40, 0x200, 0x400) with 0x20000 and
        // 0x40000. It is independent of the address group, so a change to one model never re-reads
        // the other.
        if ((dirtyFlags & 0x60668L) != 0) {


            if ((dirtyFlags & 0x60008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullNameErrorLabel
                    viewModelFullNameErrorLabel = viewModel.getFullNameErrorLabel();
                }
                updateLiveDataRegistration(3, viewModelFullNameErrorLabel);


                if (viewModelFullNameErrorLabel != null) {
                    // read viewModel.fullNameErrorLabel.getValue()
                    viewModelFullNameErrorLabelValue = viewModelFullNameErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(5, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailErrorLabel
                    viewModelEmailErrorLabel = viewModel.getEmailErrorLabel();
                }
                updateLiveDataRegistration(6, viewModelEmailErrorLabel);


                if (viewModelEmailErrorLabel != null) {
                    // read viewModel.emailErrorLabel.getValue()
                    viewModelEmailErrorLabelValue = viewModelEmailErrorLabel.getValue();
                }
            }
            // loaderVisibility drives both the progress bar and whether the form can be edited.
            if ((dirtyFlags & 0x60200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(9, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                // read safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue);
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModelLoaderVisibilitySafeUnbox) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }


                // read safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityIntViewModelLoaderVisibilityViewModelLoade = ((viewModelLoaderVisibilitySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilityNotSafeUnbox = !viewModelLoaderVisibilitySafeUnbox;
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModelLoaderVisibilityNotSafeUnbox) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                }
                updateLiveDataRegistration(10, viewModelFullName);


                if (viewModelFullName != null) {
                    // read viewModel.fullName.getValue()
                    viewModelFullNameValue = viewModelFullName.getValue();
                }
            }
        }
        // Hints and text watchers do not depend on any model value, so they are applied only on a
        // full rebind. The watchers call the InverseBindingListener fields, which is how typed
        // text reaches the view models.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.addressLineOneEditText.setHint(this.addressLineOneEditText.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwoEditText.setHint(this.addressLineTwoEditText.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.cityEditText.setHint(this.cityEditText.getResources().getString(R.string.sign_up_city_hint));
            this.emailTextView.setHint(this.emailTextView.getResources().getString(R.string.login_username_hint));
            this.fullNameEditText.setHint(this.fullNameEditText.getResources().getString(R.string.sign_up_name_hint));
            // Passing null for the before, on and after callbacks leaves only the listener. It
            // fires after each text change and writes back into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, mboundView19androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
            this.postalCodeEditText.setHint(this.postalCodeEditText.getResources().getString(R.string.sign_up_postal_code_hint));
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
        }
        // setErrorLabel receives the label value, which is null when there is no model or no
        // LiveData.
        if ((dirtyFlags & 0x50004L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.addressLineOneEditText, addressViewModelAddressLineOneErrorLabelValue);
        }
        // Uses the loader values computed above. The buttons and fields take the negated flag,
        // while the progress bar takes the VISIBLE or GONE value.
        if ((dirtyFlags & 0x60200L) != 0) {

            this.buttonUpdateProfile.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView10.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView19.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView2.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView4.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView6.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.mboundView8.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
            this.progressBar.setVisibility(viewModelLoaderVisibilityIntViewModelLoaderVisibilityViewModelLoade);
            this.regionsEditText.setEnabled(viewModelLoaderVisibilityNotSafeUnbox);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.cityEditText, addressViewModelCityErrorLabelValue);
        }
        // Text, visibility and the spinner error label all come from the same countryErrorLabel
        // snapshot, so the three views always agree after a pass.
        if ((dirtyFlags & 0x58000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryErrorTextView, addressViewModelCountryErrorLabelValue);
            this.countryErrorTextView.setVisibility(addressViewModelCountryErrorLabelValueInt0CountryErrorTextViewVisibilityAddressViewModelCountryErrorLabelValueInt0);
            com.welmevik.core.utils.ui.BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, addressViewModelCountryErrorLabelValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.emailTextView, viewModelEmailErrorLabelValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.fullNameEditText, viewModelFullNameErrorLabelValue);
        }
        // Model values flow into the two-way fields here. Because the LiveData was just set from
        // these same fields, setText sees equal text and leaves the cursor and the watchers alone.
        if ((dirtyFlags & 0x52000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, addressViewModelCityValue);
        }
        if ((dirtyFlags & 0x54000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressViewModelRegionValue);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, addressViewModelRegionErrorLabelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionErrorTextView, addressViewModelRegionErrorLabelGetValue);
            this.regionErrorTextView.setVisibility(addressViewModelRegionErrorLabelGetValueInt0RegionErrorTextViewVisibilityAddressViewModelRegionErrorLabelGetValueInt0);
        }
        // The regions-present value goes to mboundView14 and regionTextView, and the
        // regions-absent value goes to regionsEditText.
        if ((dirtyFlags & 0x50080L) != 0) {

            this.mboundView14.setVisibility(addressViewModelCountryRegionsSizeInt0RegionsEditTextVisibilityAddressViewModelCountryGetValueRegionsSize0);
            this.regionTextView.setVisibility(addressViewModelCountryRegionsSizeInt0RegionsEditTextVisibilityAddressViewModelCountryGetValueRegionsSize0);
            this.regionsEditText.setVisibility(addressViewModelCountryRegionsSizeInt0RegionTextViewVisibilityAddressViewModel);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFullNameValue);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addressViewModelAddressLineOneGetValue);
        }
        if ((dirtyFlags & 0x50010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addressViewModelAddressLineTwoGetValue);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, addressViewModelPostalCodeValue);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, addressViewModelPostalCodeErrorLabelValue);
        }
    }

    static {
        // Registers the four views that have no binding expression by layout id, at indices 22 to
        // 25. Those indices match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalSepView1, 22);
        sViewsWithIds.put(R.id.verticalSepView11, 23);
        sViewsWithIds.put(R.id.languageHeader, 24);
        sViewsWithIds.put(R.id.languageSpinner, 25);
    }

}
