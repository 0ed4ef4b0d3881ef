/*
 * Binds the second sign-up screen's views to two view models: an address model (IAddressViewModel)
 * and a sign-up model. The address model supplies the address lines, city, region, postal code,
 * country and their error labels. The sign-up model supplies the name, its error label, a loader
 * flag and the finish action. Setters and LiveData change handlers only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later snapshots those bits, re-reads and
 * re-observes just the affected LiveData, and pushes the values into views. Six text fields also
 * flow back: each text watcher's InverseBindingListener writes the typed string into the matching
 * MutableLiveData, and finishButton clicks reach _internalCallbackOnClick through mCallback7.
 */
package com.welmevik.authorization.databinding;

import address.IAddressViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.consumer.R;

/**
 * The fields mViewModel, mAddressViewModel and the named views such as finishButton are declared
 * in FragmentSignUpSecondBinding. Implementing the callback Listener interface lets the
 * OnClickListener built in the constructor report clicks back into this instance.
 */
public final class FragmentSignUpSecondBindingImpl extends FragmentSignUpSecondBinding implements com.welmevik.authorization.generated.callback.OnClickListener.Listener {

    /**
     * Keys are looked up by mapBindings, and each value is the slot in the 28-entry bindings array
     * where the matching view is stored. The private constructor reads slots 20 to 27 from that
     * array and passes them to the superclass only as view references; no binding expression in
     * this class reads them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362435, 20);
        sViewsWithIds.put(2131362948, 21);
        sViewsWithIds.put(2131362675, 22);
        sViewsWithIds.put(2131362147, 23);
        sViewsWithIds.put(2131362146, 24);
        sViewsWithIds.put(2131362033, 25);
        sViewsWithIds.put(2131362538, 26);
        sViewsWithIds.put(2131362034, 27);
    }
    /**
     * Shown only when the current country's regions list is non-empty, and it also receives the
     * region error label through setSpinnerErrorLabel.
     */
    public final RelativeLayout mboundView14;
    /**
     * Receives the country error label through setSpinnerErrorLabel; its visibility is never
     * changed by this class.
     */
    public final RelativeLayout mboundView16;
    /**
     * Click listener for finishButton. It is created once in the constructor with source id 1 and
     * attached during the first binding pass, when bit 0x10000 is set.
     */
    public final OnClickListener mCallback7;
    // listeners
    public androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after mboundView10's text changes. It reads the text as a String and stores it into
        // the address model's city LiveData. Setting that value fires onFieldChange with local id
        // 10 once executeBindings has registered the LiveData, so the next pass sets bit 0x400 and
        // calls setText on this same field.
        @Override
        public void onChange() {
            // Inverse of addressViewModel.city.getValue()
            //         is addressViewModel.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            IAddressViewModel viewModel = mAddressViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;

            // Each level is null-checked before use, so a missing address model or a missing city
            // LiveData turns the edit into a no-op and the typed text is simply not stored.
            if (viewModelJavaLangObjectNull) {

                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {
                    viewModelCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView12's text into the address model's region LiveData. It is the reverse
     * direction of the setText in the 0x14800 block of executeBindings. Nothing is written when
     * either the model or the region LiveData is null.
     */
    public androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressViewModel.region.getValue()
            //         is addressViewModel.region.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            IAddressViewModel viewModel = mAddressViewModel;
            // viewModel.region != null
            boolean viewModelRegionJavaLangObjectNull = false;
            // viewModel.region
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegion = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelRegion = viewModel.getRegion();

                viewModelRegionJavaLangObjectNull = (viewModelRegion) != (null);
                if (viewModelRegionJavaLangObjectNull) {
                    viewModelRegion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Unlike the other five listeners, this one writes into the sign-up model (mViewModel),
     * storing mboundView2's text as the name. The change comes back as local field 12, which sets
     * bit 0x1000.
     */
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores mboundView4's text into the address model's addressLineOne LiveData. The change comes
     * back as local field 5, which sets bit 0x20, and the 0x14020 block then rewrites mboundView4.
     */
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressViewModel.addressLineOne.getValue()
            //         is addressViewModel.addressLineOne.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            IAddressViewModel viewModel = mAddressViewModel;
            // viewModel.addressLineOne != null
            boolean viewModelAddressLineOneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLineOne
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressLineOne = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddressLineOne = viewModel.getAddressLineOne();

                viewModelAddressLineOneJavaLangObjectNull = (viewModelAddressLineOne) != (null);
                if (viewModelAddressLineOneJavaLangObjectNull) {
                    viewModelAddressLineOne.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores mboundView6's text into the address model's addressLineTwo LiveData. The change comes
     * back as local field 3, which sets bit 0x8 and reruns the 0x14008 blocks.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressViewModel.addressLineTwo.getValue()
            //         is addressViewModel.addressLineTwo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            IAddressViewModel viewModel = mAddressViewModel;
            // viewModel.addressLineTwo != null
            boolean viewModelAddressLineTwoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLineTwo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressLineTwo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddressLineTwo = viewModel.getAddressLineTwo();

                viewModelAddressLineTwoJavaLangObjectNull = (viewModelAddressLineTwo) != (null);
                if (viewModelAddressLineTwoJavaLangObjectNull) {
                    viewModelAddressLineTwo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores mboundView8's text into the address model's postalCode LiveData. The change comes
     * back as local field 9, which sets bit 0x200 and reruns the 0x14200 blocks.
     */
    public androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressViewModel.postalCode.getValue()
            //         is addressViewModel.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            IAddressViewModel viewModel = mAddressViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.postalCode != null
            boolean viewModelPostalCodeJavaLangObjectNull = false;
            // viewModel.postalCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostalCode = null;
            if (viewModelJavaLangObjectNull) {

                viewModelPostalCode = viewModel.getPostalCode();

                viewModelPostalCodeJavaLangObjectNull = (viewModelPostalCode) != (null);
                if (viewModelPostalCodeJavaLangObjectNull) {
                    viewModelPostalCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array, indices 0 to 27,
     * consulting sViewsWithIds for the id-keyed slots. It then delegates to the private
     * constructor, which unpacks the array.
     */
    public FragmentSignUpSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentSignUpSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of observable local fields, matching ids 0 to 13 used by
        // updateLiveDataRegistration and onFieldChange. Each cast pins a superclass view field to
        // one array slot, so the argument order must stay in step with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 14
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the bound views, so these views carry no
        // tag of their own after binding; slot 0, the ScrollView root, is cleared too.
        this.addressEditText.setTag(null);
        this.addressLineTwoEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.countryErrorTextView.setTag(null);
        this.finishButton.setTag(null);
        this.fullNameEditText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // The six text inputs and two RelativeLayouts are stored in fields declared in this class.
        // executeBindings and the inverse listeners reach them through these fields.
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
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
        // Associates this binding with the root view so that the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single bit 0x10000, then
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs the flags. Bit 0x10000 is part of every mask tested in
        // executeBindings, so it alone selects every block, and any previously pending bits would
        // add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings. The lock is released first, so the pass can
        // take the same monitor when it snapshots the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero bit means executeBindings still has work to do. After a pass zeroes
        // mDirtyFlags, this returns false until a setter, invalidateAll or an observed LiveData
        // change sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 2 goes to setAddressViewModel and 44 to setViewModel, the
        // same ids those setters pass to notifyPropertyChanged. A wrong object type throws
        // ClassCastException from the cast. Any other id leaves both models untouched and returns
        // false.
        boolean variableSet = true;
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.authorization.signup.viewmodel.ISignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAddressViewModel(IAddressViewModel AddressViewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new model. Bit 0x4000 is in every address sub-mask, so all eleven address
        // LiveData are re-read and re-registered together. Passing null unregisters them and binds
        // null text and labels into those views.
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // notifyPropertyChanged(2) tells any callbacks registered on this binding that the address
        // variable changed. The super.requestRebind call then schedules the pass that applies the
        // new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(com.welmevik.authorization.signup.viewmodel.ISignUpViewModel ViewModel) {
        // Bit 0x8000 belongs to the 0x18040, 0x18080 and 0x19000 masks, so a new sign-up model
        // rebinds the loader state, the name error label and the name. _internalCallbackOnClick
        // reads mViewModel at click time, so clicks reach the new model without waiting for a
        // pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId changes. The id picks the dirty
        // bit, so each registration id used in executeBindings must keep matching its case here.
        // Unknown ids fall through to false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModelCityErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressViewModelPostalCodeErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressViewModelAddressLineOneErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressViewModelAddressLineTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressViewModelCountry((androidx.lifecycle.MutableLiveData<address.selectcountry.props.CountryProps>) object, fieldId);
            case 5 :
                return onChangeAddressViewModelAddressLineOne((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNameErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddressViewModelRegionErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddressViewModelPostalCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAddressViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAddressViewModelRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAddressViewModelCountryErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, is handled. Returning true leads to a
     * rebind, and bit 0x1 then selects just the city error label blocks, because 0x14001 & 0x1 is
     * non-zero while the other sub-masks miss it.
     */
    private boolean onChangeAddressViewModelCityErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCityErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCodeErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelPostalCodeErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineOneErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineTwo(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the country block, which recounts the new country's regions and switches
     * between the region selector and the free-text region field.
     */
    private boolean onChangeAddressViewModelCountry(androidx.lifecycle.MutableLiveData<address.selectcountry.props.CountryProps> AddressViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOne(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the progress bar's visibility and the enabled state of the inputs and
     * finishButton in the 0x18040 blocks.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelRegionErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelRegionErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelRegion(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the 0x16000 blocks, which set countryErrorTextView's text and visibility
     * and pass the label to mboundView16.
     */
    private boolean onChangeAddressViewModelCountryErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCountryErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under one lock. A change that arrives mid-pass sets a
        // fresh bit in mDirtyFlags and gets its own later pass instead of being lost or cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. A computing block skipped by its mask leaves its
        // default, but the view-writing block guarded by the same mask is skipped too. A default
        // therefore reaches a view only when the source model, LiveData or value really is null.
        java.lang.String addressViewModelCityErrorLabelGetValue = null;
        boolean addressViewModelCountryGetValueCountryGetRegionsSizeGt0 = false;
        int addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewVISIBLEViewGONE = 0;
        int addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelNameGetValue = null;
        boolean addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0 = false;
        int addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE = 0;
        java.lang.String addressViewModelPostalCodeErrorLabelGetValue = null;
        java.lang.String addressViewModelCountryErrorLabelGetValue = null;
        java.lang.String addressViewModelAddressLineOneErrorLabelGetValue = null;
        java.lang.String addressViewModelAddressLineTwoGetValue = null;
        java.lang.String viewModelNameErrorLabelGetValue = null;
        java.lang.String addressViewModelPostalCodeGetValue = null;
        java.lang.String addressViewModelRegionGetValue = null;
        androidx.lifecycle.LiveData<address.selectcountry.props.CountryProps> addressViewModelCountry = null;
        java.lang.String addressViewModelAddressLineOneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNameErrorLabel = null;
        int addressViewModelCountryErrorLabelGetValueJavaLangStringLength = 0;
        IAddressViewModel addressViewModel = mAddressViewModel;
        address.selectcountry.props.CountryProps addressViewModelCountryGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> addressViewModelCountryErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelPostalCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelCity = null;
        com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> addressViewModelCityErrorLabel = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> addressViewModelAddressLineOneErrorLabel = null;
        boolean viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.util.List<address.selectcountry.props.RegionProps> addressViewModelCountryGetValueCountryGetRegions = null;
        androidx.lifecycle.LiveData<java.lang.String> addressViewModelPostalCodeErrorLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> addressViewModelRegionErrorLabel = null;
        int addressViewModelCountryGetValueCountryGetRegionsSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelAddressLineTwo = null;
        boolean addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0 = false;
        int addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE = 0;
        java.lang.String addressViewModelRegionErrorLabelGetValue = null;
        int addressViewModelRegionErrorLabelGetValueJavaLangStringLength = 0;
        java.lang.String addressViewModelCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelAddressLineOne = null;

        // 0x16f3f is the union of the address-side bits 0 to 5, 8 to 11 and 13, the address model
        // bit 0x4000 and the full-refresh bit 0x10000. Each inner test ORs its own bit onto
        // 0x14000, for example 0x14001 for the city error label.
        if ((dirtyFlags & 0x16f3fL) != 0) {


            if ((dirtyFlags & 0x14001L) != 0) {

                    // With no address model the LiveData stays null. The registration that follows
                    // then drops any observer still attached to the previous model's LiveData.
                    if (addressViewModel != null) {
                        // read addressViewModel.city.errorLabel
                        addressViewModelCityErrorLabel = addressViewModel.getCityErrorLabel();
                    }
                    // Points local field 0 at whatever LiveData is current. A replaced model's old
                    // LiveData therefore stops reaching onFieldChange, and this call runs even
                    // when the LiveData is null.
                    updateLiveDataRegistration(0, addressViewModelCityErrorLabel);


                    if (addressViewModelCityErrorLabel != null) {
                        // read addressViewModel.city.errorLabel.getValue()
                        addressViewModelCityErrorLabelGetValue = addressViewModelCityErrorLabel.getValue();
                    }
            }
            // Same read, register and getValue sequence for the postal code error label under
            // field id 1. The value feeds setErrorLabel on postalCodeEditText near the end of the
            // pass.
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.postalCode.errorLabel
                        addressViewModelPostalCodeErrorLabel = addressViewModel.getPostalCodeErrorLabel();
                    }
                    updateLiveDataRegistration(1, addressViewModelPostalCodeErrorLabel);


                    if (addressViewModelPostalCodeErrorLabel != null) {
                        // read addressViewModel.postalCode.errorLabel.getValue()
                        addressViewModelPostalCodeErrorLabelGetValue = addressViewModelPostalCodeErrorLabel.getValue();
                    }
            }
            // Field id 2 carries the address-line-one error label; its value is handed to
            // setErrorLabel for addressEditText in the 0x14004 block below.
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.addressLineOne.errorLabel
                        addressViewModelAddressLineOneErrorLabel = addressViewModel.getAddressLineOneErrorLabel();
                    }
                    updateLiveDataRegistration(2, addressViewModelAddressLineOneErrorLabel);


                    if (addressViewModelAddressLineOneErrorLabel != null) {
                        // read addressViewModel.addressLineOne.errorLabel.getValue()
                        addressViewModelAddressLineOneErrorLabelGetValue = addressViewModelAddressLineOneErrorLabel.getValue();
                    }
            }
            // Field id 3 observes addressLineTwo. Its value is written back into mboundView6, the
            // field whose watcher stores into this same LiveData.
            if ((dirtyFlags & 0x14008L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.addressLineTwo
                        addressViewModelAddressLineTwo = addressViewModel.getAddressLineTwo();
                    }
                    updateLiveDataRegistration(3, addressViewModelAddressLineTwo);


                    if (addressViewModelAddressLineTwo != null) {
                        // read addressViewModel.addressLineTwo.getValue()
                        addressViewModelAddressLineTwoGetValue = addressViewModelAddressLineTwo.getValue();
                    }
            }
            // Country handling: the LiveData is registered under id 4, and the selected country's
            // regions list decides which region input is visible.
            if ((dirtyFlags & 0x14010L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.country
                        addressViewModelCountry = addressViewModel.getCountry();
                    }
                    updateLiveDataRegistration(4, addressViewModelCountry);


                    if (addressViewModelCountry != null) {
                        // read addressViewModel.country.getValue()
                        addressViewModelCountryGetValue = addressViewModelCountry.getValue();
                    }


                    // A null country or a null regions list leaves the size at 0. For example, a
                    // country with 3 regions gives 3 > 0, so mboundView14 and regionTextView
                    // become VISIBLE and regionsEditText GONE; an empty or missing list gives the
                    // reverse.
                    if (addressViewModelCountryGetValue != null) {
                        // read addressViewModel.country.getValue().regions
                        addressViewModelCountryGetValueCountryGetRegions = addressViewModelCountryGetValue.regions;
                    }


                    if (addressViewModelCountryGetValueCountryGetRegions != null) {
                        // read addressViewModel.country.getValue().regions.size()
                        addressViewModelCountryGetValueCountryGetRegionsSize = addressViewModelCountryGetValueCountryGetRegions.size();
                    }


                    // read addressViewModel.country.getValue().regions.size() > 0
                    addressViewModelCountryGetValueCountryGetRegionsSizeGt0 = (addressViewModelCountryGetValueCountryGetRegionsSize) > (0);
                // These bits are set only on the local dirtyFlags copy, one pair per branch, so
                // they never reach mDirtyFlags or hasPendingBindings.
                if((dirtyFlags & 0x14010L) != 0) {
                    if(addressViewModelCountryGetValueCountryGetRegionsSizeGt0) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read addressViewModel.country.getValue().regions.size() > 0 ? View.VISIBLE : View.GONE
                    addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewVISIBLEViewGONE = addressViewModelCountryGetValueCountryGetRegionsSizeGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read addressViewModel.country.getValue().regions.size() > 0 ? View.GONE : View.VISIBLE
                    addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewGONEViewVISIBLE = addressViewModelCountryGetValueCountryGetRegionsSizeGt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Field id 5 observes addressLineOne; its value is written into mboundView4 in the
            // 0x14020 block.
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.addressLineOne
                        addressViewModelAddressLineOne = addressViewModel.getAddressLineOne();
                    }
                    updateLiveDataRegistration(5, addressViewModelAddressLineOne);


                    if (addressViewModelAddressLineOne != null) {
                        // read addressViewModel.addressLineOne.getValue()
                        addressViewModelAddressLineOneGetValue = addressViewModelAddressLineOne.getValue();
                    }
            }
            // Region error label under id 8. Its text goes to regionErrorTextView and
            // mboundView14, and its length decides the text view's visibility.
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.region.errorLabel
                        addressViewModelRegionErrorLabel = addressViewModel.getRegionErrorLabel();
                    }
                    updateLiveDataRegistration(8, addressViewModelRegionErrorLabel);


                    if (addressViewModelRegionErrorLabel != null) {
                        // read addressViewModel.region.errorLabel.getValue()
                        addressViewModelRegionErrorLabelGetValue = addressViewModelRegionErrorLabel.getValue();
                    }


                    // A null label is treated like an empty one: the length stays 0, so
                    // regionErrorTextView becomes GONE. A 5-character message gives 5 > 0 and
                    // VISIBLE.
                    if (addressViewModelRegionErrorLabelGetValue != null) {
                        // read addressViewModel.region.errorLabel.getValue().length()
                        addressViewModelRegionErrorLabelGetValueJavaLangStringLength = addressViewModelRegionErrorLabelGetValue.length();
                    }


                    // read addressViewModel.region.errorLabel.getValue().length() > 0
                    addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0 = (addressViewModelRegionErrorLabelGetValueJavaLangStringLength) > (0);
                if((dirtyFlags & 0x14100L) != 0) {
                    if(addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read addressViewModel.region.errorLabel.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE = addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Field id 9 observes postalCode; its value is written into mboundView8 in the 0x14200
            // block.
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.postalCode
                        addressViewModelPostalCode = addressViewModel.getPostalCode();
                    }
                    updateLiveDataRegistration(9, addressViewModelPostalCode);


                    if (addressViewModelPostalCode != null) {
                        // read addressViewModel.postalCode.getValue()
                        addressViewModelPostalCodeGetValue = addressViewModelPostalCode.getValue();
                    }
            }
            // Field id 10 observes city. This is the LiveData that mboundView10's inverse listener
            // writes to, so every keystroke there also lands back here on the next pass.
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.city
                        addressViewModelCity = addressViewModel.getCity();
                    }
                    updateLiveDataRegistration(10, addressViewModelCity);


                    if (addressViewModelCity != null) {
                        // read addressViewModel.city.getValue()
                        addressViewModelCityGetValue = addressViewModelCity.getValue();
                    }
            }
            // Field id 11 observes region, written into mboundView12, which is bound both ways
            // like the city field.
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.region
                        addressViewModelRegion = addressViewModel.getRegion();
                    }
                    updateLiveDataRegistration(11, addressViewModelRegion);


                    if (addressViewModelRegion != null) {
                        // read addressViewModel.region.getValue()
                        addressViewModelRegionGetValue = addressViewModelRegion.getValue();
                    }
            }
            // Country error label under id 13, guarded by 0x16000. Like the region label, a null
            // or empty text hides countryErrorTextView.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (addressViewModel != null) {
                        // read addressViewModel.country.errorLabel
                        addressViewModelCountryErrorLabel = addressViewModel.getCountryErrorLabel();
                    }
                    updateLiveDataRegistration(13, addressViewModelCountryErrorLabel);


                    if (addressViewModelCountryErrorLabel != null) {
                        // read addressViewModel.country.errorLabel.getValue()
                        addressViewModelCountryErrorLabelGetValue = addressViewModelCountryErrorLabel.getValue();
                    }


                    // A null label leaves the length at 0, so the view is hidden exactly as for an
                    // empty string.
                    if (addressViewModelCountryErrorLabelGetValue != null) {
                        // read addressViewModel.country.errorLabel.getValue().length()
                        addressViewModelCountryErrorLabelGetValueJavaLangStringLength = addressViewModelCountryErrorLabelGetValue.length();
                    }


                    // read addressViewModel.country.errorLabel.getValue().length() > 0
                    addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0 = (addressViewModelCountryErrorLabelGetValueJavaLangStringLength) > (0);
                if((dirtyFlags & 0x16000L) != 0) {
                    if(addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read addressViewModel.country.errorLabel.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE = addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x190c0 gathers the sign-up model's bits 6, 7 and 12, its model bit 0x8000 and the
        // full-refresh bit 0x10000.
        if ((dirtyFlags & 0x190c0L) != 0) {


            if ((dirtyFlags & 0x18040L) != 0) {

                    // The loader state is read-only LiveData, so it only flows from the model to
                    // the views and has no inverse listener.
                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelLoaderVisibility);


                    // A missing LiveData or a null value ends up as false after safeUnbox. Before
                    // the model publishes a value, the progress bar is GONE and every listed input
                    // stays enabled.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0 = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue;
                // The negated flag is what setEnabled receives. A loader value of true shows the
                // progress bar and disables the inputs and finishButton, so no edits or second
                // finish click can happen during loading.
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Field id 7 observes the name error label; its value is given to setErrorLabel for
            // fullNameEditText in the 0x18080 block.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name.errorLabel
                        viewModelNameErrorLabel = viewModel.getNameErrorLabel();
                    }
                    updateLiveDataRegistration(7, viewModelNameErrorLabel);


                    if (viewModelNameErrorLabel != null) {
                        // read viewModel.name.errorLabel.getValue()
                        viewModelNameErrorLabelGetValue = viewModelNameErrorLabel.getValue();
                    }
            }
            // Field id 12 observes the name, the LiveData that mboundView2's inverse listener
            // writes to.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(12, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // The seven controls below share one enabled state taken from the loader; progressBar gets
        // the opposite visibility from the same snapshot.
        if ((dirtyFlags & 0x18040L) != 0) {

            this.addressEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.addressLineTwoEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.cityEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.finishButton.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.fullNameEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.postalCodeEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
            this.regionsEditText.setEnabled(viewModelLoaderVisibilityGetValueViewModelLoaderVisibilityGetValueBoolean0);
        }
        // Bit 0x10000 is set only by invalidateAll, so hints, the click listener and the six text
        // watchers are applied on the first pass and on any later full invalidation, not on
        // ordinary model or value changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            // static hints, click listener and two-way text watchers are set once

            this.addressEditText.setHint(this.addressEditText.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwoEditText.setHint(this.addressLineTwoEditText.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.cityEditText.setHint(this.cityEditText.getResources().getString(R.string.sign_up_city_hint));
            this.finishButton.setOnClickListener(mCallback7);
            this.fullNameEditText.setHint(this.fullNameEditText.getResources().getString(R.string.sign_up_name_hint));
            // Each watcher calls its InverseBindingListener after a text change, closing the
            // two-way loop for city, region, name, both address lines and the postal code; the
            // before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.postalCodeEditText.setHint(this.postalCodeEditText.getResources().getString(R.string.sign_up_postal_code_hint));
            // The optional-region hint goes on regionsEditText, the field that is visible only
            // when the selected country has no regions.
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            // The address-line-one error label, possibly null, is handed to the core setErrorLabel
            // helper together with addressEditText.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.addressEditText, addressViewModelAddressLineOneErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.cityEditText, addressViewModelCityErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            // Text and visibility come from the same snapshot of the label, so a null or empty
            // label both clears the text and hides the view; mboundView16 receives the same label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryErrorTextView, addressViewModelCountryErrorLabelGetValue);
            this.countryErrorTextView.setVisibility(addressViewModelCountryErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE);
            com.welmevik.core.utils.ui.BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, addressViewModelCountryErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.fullNameEditText, viewModelNameErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x14400L) != 0) {

            // Writes the city into the field its watcher reads. The library's setText returns
            // early when the text is unchanged, which keeps the watcher's write-back from
            // repeating the update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, addressViewModelCityGetValue);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, addressViewModelRegionGetValue);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            // The same region label drives three things: mboundView14 through
            // setSpinnerErrorLabel, the text of regionErrorTextView, and that view's visibility.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, addressViewModelRegionErrorLabelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionErrorTextView, addressViewModelRegionErrorLabelGetValue);
            this.regionErrorTextView.setVisibility(addressViewModelRegionErrorLabelGetValueJavaLangStringLengthGt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            // mboundView14 and regionTextView share one visibility, and regionsEditText always
            // takes the opposite, so only one way of entering a region is shown at a time.
            this.mboundView14.setVisibility(addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewVISIBLEViewGONE);
            this.regionTextView.setVisibility(addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewVISIBLEViewGONE);
            this.regionsEditText.setVisibility(addressViewModelCountryGetValueCountryGetRegionsSizeGt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // The name value goes into mboundView2, the field whose watcher writes back into the
            // same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addressViewModelAddressLineOneGetValue);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addressViewModelAddressLineTwoGetValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, addressViewModelPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            // The postal code error label, possibly null, is passed with postalCodeEditText to the
            // core setErrorLabel helper.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, addressViewModelPostalCodeErrorLabelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not inspected because mCallback7, with id 1, is the only click callback this
        // class creates. With no sign-up model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onFinishClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two-way text inputs: mboundView10 holds the city, 12 the region, 2 the name, 4 address line
     * one, 6 line two and 8 the postal code. Each is filled by setText in executeBindings and read
     * by its InverseBindingListener.
     */
    public final com.google.android.material.textfield.TextInputEditText mboundView10;
    public final com.google.android.material.textfield.TextInputEditText mboundView12;
    public final com.google.android.material.textfield.TextInputEditText mboundView2;
    public final com.google.android.material.textfield.TextInputEditText mboundView4;
    public final com.google.android.material.textfield.TextInputEditText mboundView6;
    public final com.google.android.material.textfield.TextInputEditText mboundView8;
    /* flag mapping
        flag 0 (0x1L): addressViewModel.city.errorLabel
        flag 1 (0x2L): addressViewModel.postalCode.errorLabel
        flag 2 (0x4L): addressViewModel.addressLineOne.errorLabel
        flag 3 (0x8L): addressViewModel.addressLineTwo
        flag 4 (0x10L): addressViewModel.country
        flag 5 (0x20L): addressViewModel.addressLineOne
        flag 6 (0x40L): viewModel.loaderVisibility
        flag 7 (0x80L): viewModel.name.errorLabel
        flag 8 (0x100L): addressViewModel.region.errorLabel
        flag 9 (0x200L): addressViewModel.postalCode
        flag 10 (0x400L): addressViewModel.city
        flag 11 (0x800L): addressViewModel.region
        flag 12 (0x1000L): viewModel.name
        flag 13 (0x2000L): addressViewModel.country.errorLabel
        flag 14 (0x4000L): addressViewModel
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
