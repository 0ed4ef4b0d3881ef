/*
 * Binds a product-registration form to two view models: an IAddressViewModel for the address
 * fields and an IRegisterProductViewModel for the system name, checkboxes, loader and terms
 * warning. Values flow into the views from LiveData, and user edits flow back into MutableLiveData
 * through inverse listeners, so both directions share the same LiveData objects. Setting a view
 * model, or a change in an observed LiveData, only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers only
 * the LiveData whose bits are set, and writes the results to the views. The first pass after
 * construction also installs hints, text watchers and click listeners, and clicks come back
 * through _internalCallbackOnClick to the register view model.
 */
package com.welmevik.productregistration.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.productregistration.generated.callback.OnClickListener;
import com.welmevik.productregistration.registerproduct.viewmodel.IRegisterProductViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the two click callbacks created in the constructor
 * report their source id back to _internalCallbackOnClick on this instance.
 */
public final class FragmentRegisterProductBindingImpl extends FragmentRegisterProductBinding implements OnClickListener.Listener {

    /**
     * Maps seven layout view ids to binding slots 24 through 30, so mapBindings can place those
     * views in the bindings array by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * City input: executeBindings writes getCity() into it, and mboundView10androidTextAttrChanged
     * copies user edits back into the same LiveData.
     */
    public final TextInputEditText mboundView10;
    /**
     * Inverse listener for mboundView10; it is installed as a text watcher only in the one-time
     * setup block of executeBindings.
     */
    public InverseBindingListener mboundView10androidTextAttrChanged;
    /**
     * Receives the country error label through setSpinnerErrorLabel whenever the country error bit
     * is processed.
     */
    public final RelativeLayout mboundView16;
    /**
     * Click callback with source id 1, attached to mboundView20; it leads to onWarrantyClick.
     */
    public final OnClickListener mCallback4;
    /**
     * Click callback with source id 2, attached to connectButton; it leads to onConnectSystem.
     */
    public final OnClickListener mCallback5;
    /**
     * Pending-change bit set, always read and written inside synchronized(this): bits 0 to 16 are
     * the LiveData slots (bit = 1 << slot), bit 17 (0x20000) means the address view model was
     * replaced, bit 18 (0x40000) means the register view model was replaced, and bit 19 (0x80000)
     * means full rebind plus one-time setup.
     */
    public long mDirtyFlags;
    /**
     * Region text input, filled from getRegion() and written back by
     * mboundView12androidTextAttrChanged.
     */
    public final TextInputEditText mboundView12;
    public InverseBindingListener mboundView12androidTextAttrChanged;
    /**
     * Region selector container: shown only when the selected country has regions, and given the
     * region error label.
     */
    public final RelativeLayout mboundView14;
    /**
     * System name input, bound two-way to getSystemName() on the register view model.
     */
    public final TextInputEditText mboundView2;
    public InverseBindingListener mboundView2androidTextAttrChanged;
    /**
     * Clickable text wired to mCallback4, which triggers onWarrantyClick.
     */
    public final TextView mboundView20;
    /**
     * Address line one input, two-way bound to getAddressLineOne().
     */
    public final TextInputEditText mboundView4;
    public InverseBindingListener mboundView4androidTextAttrChanged;
    /**
     * Address line two input, two-way bound to getAddressLineTwo().
     */
    public final TextInputEditText mboundView6;
    public InverseBindingListener mboundView6androidTextAttrChanged;
    /**
     * Postal code input, two-way bound to getPostalCode().
     */
    public final TextInputEditText mboundView8;
    public InverseBindingListener mboundView8androidTextAttrChanged;
    /**
     * Copies radioButton's checked state into isWarrantyChecked().
     */
    public InverseBindingListener radioButtonandroidCheckedAttrChanged;
    /**
     * Copies radioButton2's checked state into isShareDataChecked().
     */
    public InverseBindingListener radioButton2androidCheckedAttrChanged;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362149, 24);
        sparseIntArray.put(2131362673, 25);
        sparseIntArray.put(2131362675, 26);
        sparseIntArray.put(2131362147, 27);
        sparseIntArray.put(2131362146, 28);
        sparseIntArray.put(2131363040, 29);
        sparseIntArray.put(2131362759, 30);
    }

    /**
     * mapBindings walks the inflated hierarchy and fills a 31-slot array, using binding tags for
     * most views and sViewsWithIds for the id-mapped slots.
     */
    public FragmentRegisterProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private FragmentRegisterProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed to the superclass is the number of LiveData observer slots; it matches
        // local field ids 0 to 16 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 17, (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[9], (AppCompatButton) bindings[22], (TextView) bindings[17], (AppCompatSpinner) bindings[28], (TextView) bindings[27], (TextView) bindings[24], (TextInputLayout) bindings[7], (ProgressBar) bindings[23], (RadioButton) bindings[19], (RadioButton) bindings[21], (LinearLayout) bindings[25], (TextView) bindings[15], (AppCompatSpinner) bindings[26], (TextView) bindings[13], (TextInputLayout) bindings[11], (LinearLayout) bindings[30], (TextInputLayout) bindings[1], (TextView) bindings[18], (LinearLayout) bindings[29]);
        // Reads the current text and stores it in the address view model's city LiveData; if the
        // view model or that LiveData is null, the edit is dropped and not stored anywhere.
        this.mboundView10androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView10);
                IAddressViewModel iAddressViewModel = mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> city = iAddressViewModel.getCity();
                    if (city != null) {
                        city.setValue(textString);
                    }
                }
            }
        };
        this.mboundView12androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView12);
                IAddressViewModel iAddressViewModel = mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> region = iAddressViewModel.getRegion();
                    if (region != null) {
                        region.setValue(textString);
                    }
                }
            }
        };
        // The system name edit goes to the register view model rather than the address view model,
        // unlike the other text listeners.
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView2);
                IRegisterProductViewModel iRegisterProductViewModel = mViewModel;
                if (iRegisterProductViewModel != null) {
                    MutableLiveData<String> systemName = iRegisterProductViewModel.getSystemName();
                    if (systemName != null) {
                        systemName.setValue(textString);
                    }
                }
            }
        };
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView4);
                IAddressViewModel iAddressViewModel = mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> addressLineOne = iAddressViewModel.getAddressLineOne();
                    if (addressLineOne != null) {
                        addressLineOne.setValue(textString);
                    }
                }
            }
        };
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView6);
                IAddressViewModel iAddressViewModel = mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> addressLineTwo = iAddressViewModel.getAddressLineTwo();
                    if (addressLineTwo != null) {
                        addressLineTwo.setValue(textString);
                    }
                }
            }
        };
        this.mboundView8androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(mboundView8);
                IAddressViewModel iAddressViewModel = mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> postalCode = iAddressViewModel.getPostalCode();
                    if (postalCode != null) {
                        postalCode.setValue(textString);
                    }
                }
            }
        };
        // Reads the checked state straight from the view, so the stored value always matches what
        // the user sees after a toggle.
        this.radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = radioButton.isChecked();
                IRegisterProductViewModel iRegisterProductViewModel = mViewModel;
                if (iRegisterProductViewModel != null) {
                    MutableLiveData<Boolean> warrantyChecked = iRegisterProductViewModel.isWarrantyChecked();
                    if (warrantyChecked != null) {
                        warrantyChecked.setValue(isChecked);
                    }
                }
            }
        };
        this.radioButton2androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = radioButton2.isChecked();
                IRegisterProductViewModel iRegisterProductViewModel = mViewModel;
                if (iRegisterProductViewModel != null) {
                    MutableLiveData<Boolean> shareDataChecked = iRegisterProductViewModel.isShareDataChecked();
                    if (shareDataChecked != null) {
                        shareDataChecked.setValue(isChecked);
                    }
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces
        // this with bit 19 alone, which still triggers every block because each mask includes bit
        // 19.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.addressLineOne.setTag((Object) null);
        this.addressLineTwo.setTag((Object) null);
        this.city.setTag((Object) null);
        this.connectButton.setTag((Object) null);
        this.countryErrorTextView.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[10];
        this.mboundView10 = textInputEditText;
        textInputEditText.setTag((Object) null);
        TextInputEditText textInputEditText2 = (TextInputEditText) bindings[12];
        this.mboundView12 = textInputEditText2;
        textInputEditText2.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[14];
        this.mboundView14 = relativeLayout;
        relativeLayout.setTag((Object) null);
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[16];
        this.mboundView16 = relativeLayout2;
        relativeLayout2.setTag((Object) null);
        TextInputEditText textInputEditText3 = (TextInputEditText) bindings[2];
        this.mboundView2 = textInputEditText3;
        textInputEditText3.setTag((Object) null);
        TextView textView = (TextView) bindings[20];
        this.mboundView20 = textView;
        textView.setTag((Object) null);
        TextInputEditText textInputEditText4 = (TextInputEditText) bindings[4];
        this.mboundView4 = textInputEditText4;
        textInputEditText4.setTag((Object) null);
        TextInputEditText textInputEditText5 = (TextInputEditText) bindings[6];
        this.mboundView6 = textInputEditText5;
        textInputEditText5.setTag((Object) null);
        TextInputEditText textInputEditText6 = (TextInputEditText) bindings[8];
        this.mboundView8 = textInputEditText6;
        textInputEditText6.setTag((Object) null);
        this.postalCode.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.radioButton.setTag((Object) null);
        this.radioButton2.setTag((Object) null);
        this.regionErrorTextView.setTag((Object) null);
        this.regionTextView.setTag((Object) null);
        this.regionsEditText.setTag((Object) null);
        this.systemEditText.setTag((Object) null);
        this.tosWarning.setTag((Object) null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 2 and 1 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which installs listeners and hints and loads all
        // current values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variable);
        } else if (44 != variableId) {
            return false;
        } else {
            setViewModel((IRegisterProductViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setAddressViewModel(IAddressViewModel addressViewModel) {
        this.mAddressViewModel = addressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(IRegisterProductViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressViewModelCityErrorLabel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAddressViewModelPostalCodeErrorLabel((MutableLiveData) object, fieldId);
            case 2:
                return onChangeAddressViewModelAddressLineOneErrorLabel((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSystemName((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTosWarningVisibility((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelLoaderVisibility((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsShareDataChecked((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelSystemNameErrorLabel((MutableLiveData) object, fieldId);
            case 8:
                return onChangeAddressViewModelAddressLineTwo((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelIsWarrantyChecked((MutableLiveData) object, fieldId);
            case 10:
                return onChangeAddressViewModelCountry((MutableLiveData) object, fieldId);
            case 11:
                return onChangeAddressViewModelAddressLineOne((MutableLiveData) object, fieldId);
            case 12:
                return onChangeAddressViewModelRegionErrorLabel((MutableLiveData) object, fieldId);
            case 13:
                return onChangeAddressViewModelPostalCode((MutableLiveData) object, fieldId);
            case 14:
                return onChangeAddressViewModelCity((MutableLiveData) object, fieldId);
            case 15:
                return onChangeAddressViewModelRegion((MutableLiveData) object, fieldId);
            case 16:
                return onChangeAddressViewModelCountryErrorLabel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below treats only fieldId 0 as a change and returns true so the caller
     * schedules a rebind. Any other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeAddressViewModelCityErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAddressViewModelPostalCodeErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSystemName(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTosWarningVisibility(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * The loader slot observes a read-only LiveData because this binding never writes it back; its
     * bit is 32 (slot 5).
     */
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsShareDataChecked(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelSystemNameErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeAddressViewModelAddressLineTwo(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelIsWarrantyChecked(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Marks bit 1024 (slot 10). A new country value recomputes which of the region selector and
     * the free-text region field is visible.
     */
    private boolean onChangeAddressViewModelCountry(MutableLiveData<CountryProps> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeAddressViewModelAddressLineOne(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeAddressViewModelRegionErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeAddressViewModelPostalCode(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeAddressViewModelCity(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeAddressViewModelRegion(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16 maps to bit 65536 (0x10000), which is why the country error masks are 0xb0000 rather
     * than following the 0xa.... pattern.
     */
    private boolean onChangeAddressViewModelCountryErrorLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so a concurrent setter cannot mix two view
        // models within one pass.
        IAddressViewModel iAddressViewModel = this.mAddressViewModel;
        IRegisterProductViewModel iRegisterProductViewModel = this.mViewModel;
        String countryErrorLabel;
        int regionSpinnerVisibility;
        String postalCodeValue;
        String regionErrorLabel;
        String addressLineOneErrorLabel;
        String cityValue;
        String cityErrorLabel;
        int countryErrorVisibility;
        String regionValue;
        String postalCodeErrorLabel;
        int regionErrorVisibility;
        String addressLineTwoValue;
        String addressLineOneValue;
        int regionsVisibility;
        // 0xbfd07 is the union of every address bit: slots 0, 1, 2, 8 and 10 to 16, plus bits 17
        // and 19. If none is set, every address local keeps a default that is never written,
        // because each later write block uses the same mask as its read block.
        if ((dirtyFlags & 0xbfd07L) != 0) {
            // 0xa0001 is slot 0 plus bits 17 and 19. updateLiveDataRegistration re-points observer
            // slot 0 at whatever LiveData the current view model returns, or drops it when that is
            // null.
            if ((dirtyFlags & 0xa0001L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getCityErrorLabel() : null;
                updateLiveDataRegistration(0, liveData);
                // A missing view model or LiveData yields a null label, which clears the error in
                // the write block.
                cityErrorLabel = liveData != null ? liveData.getValue() : null;
            } else {
                cityErrorLabel = null;
            }
            if ((dirtyFlags & 0xa0002L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(1, liveData);
                postalCodeErrorLabel = liveData != null ? liveData.getValue() : null;
            } else {
                postalCodeErrorLabel = null;
            }
            if ((dirtyFlags & 0xa0004L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(2, liveData);
                addressLineOneErrorLabel = liveData != null ? liveData.getValue() : null;
            } else {
                addressLineOneErrorLabel = null;
            }
            if ((dirtyFlags & 0xa0100L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(8, liveData);
                addressLineTwoValue = liveData != null ? liveData.getValue() : null;
            } else {
                addressLineTwoValue = null;
            }
            if ((dirtyFlags & 0xa0400L) != 0) {
                // Decides between a region selector and a free-text region field from the selected
                // country's region list.
                LiveData<CountryProps> liveData = iAddressViewModel != null ? iAddressViewModel.getCountry() : null;
                updateLiveDataRegistration(10, liveData);
                CountryProps countryProps = liveData != null ? liveData.getValue() : null;
                List<RegionProps> regions = countryProps != null ? countryProps.regions : null;
                // Example: a country with 3 regions gives hasRegions true, so the selector gets 0
                // (VISIBLE) and the text field 8 (GONE). A null country or null list counts as 0
                // regions, which gives the reverse.
                boolean hasRegions = (regions != null ? regions.size() : 0) > 0;
                if ((dirtyFlags & 0xa0400L) != 0) {
                    dirtyFlags |= hasRegions ? 0x200000L | 0x8000000L : 0x100000L | 0x4000000L;
                }
                regionSpinnerVisibility = hasRegions ? 0 : 8;
                regionsVisibility = hasRegions ? 8 : 0;
            } else {
                regionsVisibility = 0;
                regionSpinnerVisibility = 0;
            }
            if ((dirtyFlags & 0xa0800L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(11, liveData);
                addressLineOneValue = liveData != null ? liveData.getValue() : null;
            } else {
                addressLineOneValue = null;
            }
            if ((dirtyFlags & 0xa1000L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(12, liveData);
                regionErrorLabel = liveData != null ? liveData.getValue() : null;
                // An empty label counts the same as null. Example: "" has length 0, so the error
                // view becomes GONE (8), while a 5-character label makes it VISIBLE (0).
                boolean hasRegionError = (regionErrorLabel != null ? regionErrorLabel.length() : 0) > 0;
                if ((dirtyFlags & 0xa1000L) != 0) {
                    dirtyFlags |= hasRegionError ? 0x80000000L : 0x40000000L;
                }
                regionErrorVisibility = hasRegionError ? 0 : 8;
            } else {
                regionErrorLabel = null;
                regionErrorVisibility = 0;
            }
            if ((dirtyFlags & 0xa2000L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getPostalCode() : null;
                updateLiveDataRegistration(13, liveData);
                postalCodeValue = liveData != null ? liveData.getValue() : null;
            } else {
                postalCodeValue = null;
            }
            if ((dirtyFlags & 0xa4000L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getCity() : null;
                updateLiveDataRegistration(14, liveData);
                cityValue = liveData != null ? liveData.getValue() : null;
            } else {
                cityValue = null;
            }
            if ((dirtyFlags & 0xa8000L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getRegion() : null;
                updateLiveDataRegistration(15, liveData);
                regionValue = liveData != null ? liveData.getValue() : null;
            } else {
                regionValue = null;
            }
            // 0xb0000 is slot 16 (0x10000) plus bits 17 and 19.
            if ((dirtyFlags & 0xb0000L) != 0) {
                LiveData<String> liveData = iAddressViewModel != null ? iAddressViewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(16, liveData);
                countryErrorLabel = liveData != null ? liveData.getValue() : null;
                // Same emptiness rule as the region error: only a non-empty label makes
                // countryErrorTextView visible.
                boolean hasCountryError = (countryErrorLabel != null ? countryErrorLabel.length() : 0) > 0;
                if ((dirtyFlags & 0xb0000L) != 0) {
                    dirtyFlags |= hasCountryError ? 0x200000000L : 0x100000000L;
                }
                countryErrorVisibility = hasCountryError ? 0 : 8;
            } else {
                countryErrorLabel = null;
                countryErrorVisibility = 0;
            }
        } else {
            // No address bit is set, so these defaults are never pushed to any view.
            countryErrorLabel = null;
            regionValue = null;
            cityValue = null;
            countryErrorVisibility = 0;
            regionErrorLabel = null;
            regionErrorVisibility = 0;
            cityErrorLabel = null;
            addressLineTwoValue = null;
            addressLineOneErrorLabel = null;
            regionSpinnerVisibility = 0;
            postalCodeErrorLabel = null;
            postalCodeValue = null;
            regionsVisibility = 0;
            addressLineOneValue = null;
        }
        String systemNameErrorLabel;
        int tosWarningVisibility;
        int progressBarVisibility;
        boolean shareDataChecked;
        boolean isWarrantyChecked;
        boolean notLoading;
        String systemNameValue;
        // 0xc02f8 is the union of the register view model slots 3 to 7 and 9, plus bits 18 and 19.
        if ((dirtyFlags & 0xc02f8L) != 0) {
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.getSystemName() : null;
                updateLiveDataRegistration(3, liveData);
                systemNameValue = liveData != null ? liveData.getValue() : null;
            } else {
                systemNameValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<Boolean> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.getTosWarningVisibility() : null;
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a null Boolean into false. The warning then uses 4 (INVISIBLE)
                // rather than GONE, so it keeps its layout space while hidden.
                boolean showTosWarning = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 0xc0010L) != 0) {
                    dirtyFlags |= showTosWarning ? 0x800000L : 0x400000L;
                }
                tosWarningVisibility = showTosWarning ? 0 : 4;
            } else {
                tosWarningVisibility = 0;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<Boolean> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(5, liveData);
                // While loading, the progress bar gets 0 (VISIBLE) and notLoading becomes false,
                // which the write block uses to disable the inputs.
                boolean loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 0xc0020L) != 0) {
                    dirtyFlags |= loading ? 0x2000000L | 0x20000000L : 0x1000000L | 0x10000000L;
                }
                progressBarVisibility = loading ? 0 : 8;
                notLoading = !loading;
                if ((dirtyFlags & 0xc0020L) != 0) {
                    dirtyFlags |= notLoading ? 0x800000000L : 0x400000000L;
                }
            } else {
                // These defaults are unused unless the 0xc0020 bits are set, and the write block
                // tests the same mask.
                notLoading = false;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData<Boolean> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.isShareDataChecked() : null;
                updateLiveDataRegistration(6, liveData);
                // A null or missing value unboxes to false, which unchecks radioButton2.
                shareDataChecked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                shareDataChecked = false;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<String> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.getSystemNameErrorLabel() : null;
                updateLiveDataRegistration(7, liveData);
                systemNameErrorLabel = liveData != null ? liveData.getValue() : null;
            } else {
                systemNameErrorLabel = null;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Boolean> liveData = iRegisterProductViewModel != null ? iRegisterProductViewModel.isWarrantyChecked() : null;
                updateLiveDataRegistration(9, liveData);
                isWarrantyChecked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                isWarrantyChecked = false;
            }
        } else {
            tosWarningVisibility = 0;
            systemNameErrorLabel = null;
            systemNameValue = null;
            notLoading = false;
            progressBarVisibility = 0;
            isWarrantyChecked = false;
            shareDataChecked = false;
        }
        // During loading, the text inputs and connectButton are disabled, so neither new edits nor
        // repeated connect clicks reach the view model.
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.addressLineOne.setEnabled(notLoading);
            this.addressLineTwo.setEnabled(notLoading);
            this.city.setEnabled(notLoading);
            this.connectButton.setEnabled(notLoading);
            this.postalCode.setEnabled(notLoading);
            this.progressBar.setVisibility(progressBarVisibility);
            this.regionsEditText.setEnabled(notLoading);
            this.systemEditText.setEnabled(notLoading);
        }
        // Bit 19 is set only by invalidateAll, so hints, click listeners, text watchers and
        // checked listeners are installed on full rebinds and not on ordinary value changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            // Hints are loaded from string resources through each view's own Resources.
            this.addressLineOne.setHint(this.addressLineOne.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwo.setHint(this.addressLineTwo.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.city.setHint(this.city.getResources().getString(R.string.sign_up_city_hint));
            this.connectButton.setOnClickListener(this.mCallback5);
            // Only the inverse listener is passed, so each keystroke writes the current text into
            // the matching LiveData with no other callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            this.mboundView20.setOnClickListener(this.mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView8androidTextAttrChanged);
            this.postalCode.setHint(this.postalCode.getResources().getString(R.string.sign_up_postal_code_hint));
            // The null listener means only the inverse listener reacts to checked changes, writing
            // the new state into isWarrantyChecked.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, this.radioButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioButton2, null, this.radioButton2androidCheckedAttrChanged);
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
            this.systemEditText.setHint(this.systemEditText.getResources().getString(R.string.name));
        }
        if ((dirtyFlags & 0xa0004L) != 0) {
            // The error label goes to the TextInputLayout through the project's binding adapter,
            // and null clears it.
            BindingAdaptersKt.setErrorLabel(this.addressLineOne, addressLineOneErrorLabel);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.city, cityErrorLabel);
        }
        // The country error updates three things together: the label text, its visibility, and the
        // error state of the country container.
        if ((dirtyFlags & 0xb0000L) != 0) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabel);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, countryErrorLabel);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {
            // The library's setText adapter leaves the view alone when the content is unchanged.
            // This keeps a value that the inverse listener just wrote from being set back into the
            // field and disturbing the cursor.
            TextViewBindingAdapter.setText(this.mboundView10, cityValue);
        }
        if ((dirtyFlags & 0xa8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, regionValue);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            // The region error follows the same three-part pattern as the country error, on the
            // region container and regionErrorTextView.
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, regionErrorLabel);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabel);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }
        if ((dirtyFlags & 0xa0400L) != 0) {
            // The region container and its label share one visibility, while regionsEditText gets
            // the opposite, so only one way of entering a region is shown.
            this.mboundView14.setVisibility(regionSpinnerVisibility);
            this.regionTextView.setVisibility(regionSpinnerVisibility);
            this.regionsEditText.setVisibility(regionsVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, systemNameValue);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineOneValue);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addressLineTwoValue);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, postalCodeValue);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.postalCode, postalCodeErrorLabel);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The library's setChecked adapter changes the button only when its state differs, so
            // it does not loop back through radioButtonandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isWarrantyChecked);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton2, shareDataChecked);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.systemEditText, systemNameErrorLabel);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // Applies the INVISIBLE-or-VISIBLE value computed from getTosWarningVisibility.
            this.tosWarning.setVisibility(tosWarningVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                IRegisterProductViewModel iRegisterProductViewModel = this.mViewModel;
                if (iRegisterProductViewModel != null) {
                    iRegisterProductViewModel.onConnectSystem();
                }
            }
        } else {
            IRegisterProductViewModel iRegisterProductViewModel2 = this.mViewModel;
            if (iRegisterProductViewModel2 != null) {
                iRegisterProductViewModel2.onWarrantyClick();
            }
        }
    }
}
