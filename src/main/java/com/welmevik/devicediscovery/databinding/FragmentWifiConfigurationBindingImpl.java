/*
 * Binds a Wi-Fi configuration form to an IWifiConfigurationViewModel: an SSID field, a passphrase
 * field, a security spinner, a loader and a connect button. Setting the view model, or a change in
 * one of its seven LiveData values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the affected
 * values and pushes them into the views. Three inverse listeners copy edits in the text fields and
 * the spinner back into the view model's MutableLiveData, and a button click reaches
 * connectNetworkManually through mCallback15. Listeners are attached only in a full rebind, which
 * the constructor starts through invalidateAll.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

/**
 * Implementing the callback Listener lets mCallback15 call back into _internalCallbackOnClick with
 * the source id it was built with.
 */
public final class FragmentWifiConfigurationBindingImpl extends FragmentWifiConfigurationBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings finds views only by their binding tags and through
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 to 11 hold views with no binding
     * expression; they are found by id so the constructor can hand them to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers here must match the indexes the private constructor reads, for example
        // bindings[8] and bindings[9] for the two label TextViews.
        sViewsWithIds.put(R.id.spinnerLabel, 8);
        sViewsWithIds.put(R.id.spinnerLabelTextView, 9);
        sViewsWithIds.put(R.id.spinnerLabelLayout, 10);
        sViewsWithIds.put(R.id.spinnerDropDownImageView, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The SSID text field. executeBindings writes viewModel.ssid into it, and
     * mboundView3androidTextAttrChanged copies user edits back.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * The passphrase text field, bound both ways to viewModel.passphrase through
     * mboundView5androidTextAttrChanged.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * The progress bar, shown or gone according to viewModel.loaderVisibility.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView7;
    // listeners
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback15;

    /**
     * mapBindings walks root and fills a 12-slot array. Slot 0 is the root ScrollView, slots 1 to
     * 7 are the other views this constructor untags, and slots 8 to 11 come from sViewsWithIds.
     */
    public FragmentWifiConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWifiConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields; it must match localFieldId 0 to 6 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views no longer carry them.
        this.buttonConnect.setTag(null);
        this.editTextPassword.setTag(null);
        this.editTextSSID.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.spinnerNetwork.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback15 exists and after the field initializers have set mDirtyFlags to
        // all ones. invalidateAll replaces that with 0x100, so the first pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns flag 8 (0x100) instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x100, so this one bit makes the next pass re-read all seven LiveData and reattach
     * all listeners, which covers any bits it overwrites.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the setters and onChange methods use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 44, the id setViewModel also passes to notifyPropertyChanged. Any
     * other id returns false and changes nothing, which tells a caller this layout has no such
     * variable. A value of the wrong type fails at the cast with ClassCastException.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 7 (0x80) is part of every per-value mask, so the next pass fetches all seven LiveData
     * from the new view model and moves the observers to them. A null view model leaves every
     * LiveData null, which unregisters them. Listeners are not reattached because 0x100 is not
     * set.
     */
    public final void setViewModel(@Nullable com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 44 changed; requestRebind then defers the
        // view updates to executeBindings instead of running them here.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case n must name the same LiveData as that slot. Returning true reports that a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecuritySelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPassphrase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassphraseVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSsidErrorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPassphraseErrorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecuritySelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecuritySelectedPosition, int fieldId) {
        // LiveData changes are reported with BR._all as fieldId. Only that value sets bit 0; any
        // other fieldId is ignored and returns false.
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x1L;
            }
            return true;            }
        return false;    }
    private boolean onChangeViewModelPassphrase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassphrase, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x2L;
            }
            return true;            }
        return false;    }
    private boolean onChangeViewModelPassphraseVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPassphraseVisibility, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x4L;
            }
            return true;            }
        return false;    }
    private boolean onChangeViewModelSsidErrorLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSsidErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x8L;
            }
            return true;            }
        return false;    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x10L;
            }
            return true;            }
        return false;    }
    /**
     * Bit 5 (0x20) is matched only by mask 0x1a0. A change in ssid therefore re-reads ssid and
     * resets the SSID field text, and touches no other view.
     */
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x20L;
            }
            return true;            }
        return false;    }
    private boolean onChangeViewModelPassphraseErrorLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassphraseErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x40L;
            }
            return true;            }
        return false;    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSecuritySelectedPositionGetValue = null;
        java.lang.String viewModelPassphraseGetValue = null;
        int viewModelPassphraseVisibilityVISIBLEViewVISIBLEGONE = 0;
        com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;
        java.lang.String viewModelSsidErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        int viewModelLoaderVisibilityVISIBLEViewVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelSsidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassphraseErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecuritySelectedPosition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassphrase = null;
        java.lang.String viewModelPassphraseErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPassphraseVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSsidErrorLabel = null;
        java.lang.Boolean viewModelPassphraseVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityBoolean0 = false;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        // 0x1ff covers bits 0 to 8, so the reads are skipped only when no value bit, view-model
        // bit or full-rebind bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1: a full rebind, a new view model or a change in
            // securitySelectedPosition. Each later block follows the same pattern with its own
            // bit, for example 0x182 for passphrase.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.securitySelectedPosition
                        viewModelSecuritySelectedPosition = viewModel.getSecuritySelectedPosition();
                    }
                    // Registers this binding on the current LiveData under slot 0, replacing any
                    // earlier registration, and passing null removes it. LiveData values are
                    // observed only once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelSecuritySelectedPosition);


                    if (viewModelSecuritySelectedPosition != null) {
                        // read viewModel.securitySelectedPosition.getValue()
                        viewModelSecuritySelectedPositionGetValue = viewModelSecuritySelectedPosition.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passphrase
                        viewModelPassphrase = viewModel.getPassphrase();
                    }
                    // Slot 1 is the passphrase, matching case 1 in onFieldChange; the value may
                    // stay null and is passed to setText unchanged.
                    updateLiveDataRegistration(1, viewModelPassphrase);


                    if (viewModelPassphrase != null) {
                        // read viewModel.passphrase.getValue()
                        viewModelPassphraseGetValue = viewModelPassphrase.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passphraseVisibility
                        viewModelPassphraseVisibility = viewModel.getPassphraseVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelPassphraseVisibility);


                    if (viewModelPassphraseVisibility != null) {
                        // read viewModel.passphraseVisibility.getValue()
                        viewModelPassphraseVisibilityGetValue = viewModelPassphraseVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passphraseVisibility.getValue())
                    viewModelPassphraseVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassphraseVisibilityGetValue);
                // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                // value therefore hides the password field (GONE) instead of throwing.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelPassphraseVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passphraseVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPassphraseVisibilityVISIBLEViewVISIBLEGONE = ((viewModelPassphraseVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The SSID error label may stay null and is passed to setErrorLabel as is.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssidErrorLabel
                        viewModelSsidErrorLabel = viewModel.getSsidErrorLabel();
                    }
                    updateLiveDataRegistration(3, viewModelSsidErrorLabel);


                    if (viewModelSsidErrorLabel != null) {
                        // read viewModel.ssidErrorLabel.getValue()
                        viewModelSsidErrorLabelGetValue = viewModelSsidErrorLabel.getValue();
                    }
            }
            // The loader follows the same rule as passphrase visibility: true gives VISIBLE, and
            // false or null gives GONE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelLoaderVisibilityBoolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityVISIBLEViewVISIBLEGONE = ((viewModelLoaderVisibilityBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5 is the SSID. A new view model re-reads it here through the 0x80 bit in mask
            // 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.getSsid();
                    }
                    updateLiveDataRegistration(5, viewModelSsid);


                    if (viewModelSsid != null) {
                        // read viewModel.ssid.getValue()
                        viewModelSsidGetValue = viewModelSsid.getValue();
                    }
            }
            // Slot 6 is the passphrase error label, read for every pass that touches mask 0x1c0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passphraseErrorLabel
                        viewModelPassphraseErrorLabel = viewModel.getPassphraseErrorLabel();
                    }
                    updateLiveDataRegistration(6, viewModelPassphraseErrorLabel);


                    if (viewModelPassphraseErrorLabel != null) {
                        // read viewModel.passphraseErrorLabel.getValue()
                        viewModelPassphraseErrorLabelGetValue = viewModelPassphraseErrorLabel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full rebind. It attaches the click callback, sets both hints from
            // string resources and installs the text watchers and spinner listener for the inverse
            // bindings. A new view model does not redo this, because the listeners read mViewModel
            // each time they fire and so follow the current view model.
            this.buttonConnect.setOnClickListener(mCallback15);
            this.editTextPassword.setHint(this.editTextPassword.getResources().getString(R.string.login_password_hint));
            this.editTextSSID.setHint(this.editTextSSID.getResources().getString(R.string.wifi_configuration_network_name));
            // Only the after-text-changed hook is set, so every edit in the SSID field calls
            // mboundView3androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, null, null, mboundView5androidTextAttrChanged);
            // Both spinner callbacks are null; only the inverse listener runs, and it receives
            // every selection change.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerNetwork, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerNetworkandroidSelectedItemPositionAttrChanged);
        }
        // Views are written with the same masks as the reads above, so a view changes only when
        // its own value, the view model or a full rebind is flagged.
        if ((dirtyFlags & 0x184L) != 0) {

            this.editTextPassword.setVisibility(viewModelPassphraseVisibilityVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // setErrorLabel receives the label, which is null when the view model, the LiveData or
            // its value is missing.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextPassword, viewModelPassphraseErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextSSID, viewModelSsidErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSsidGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassphraseGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The visibility here was computed only inside the 0x190 block, and the same mask
            // guards this write, so it never applies the default 0.
            this.mboundView7.setVisibility(viewModelLoaderVisibilityVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // safeUnbox turns a null position into 0, so without a value the spinner is moved to
            // its first item.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerNetwork, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecuritySelectedPositionGetValue));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mCallback15 is the only listener built with this binding, so sourceId (1) is not
        // checked. A click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.connectNetworkManually(false);
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener spinnerNetworkandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Boxes the position the user picked into securitySelectedPosition. With no view model
            // or a null LiveData the selection is dropped. Setting the value reaches onFieldChange
            // slot 0 and causes a later pass that sets the same position on the spinner.
            int callbackArg_0 = spinnerNetwork.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.securitySelectedPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecuritySelectedPosition = null;
            // viewModel
            com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;
            // viewModel.securitySelectedPosition != null
            boolean viewModelSecuritySelectedPositionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSecuritySelectedPosition = viewModel.getSecuritySelectedPosition();

                viewModelSecuritySelectedPositionJavaLangObjectNull = (viewModelSecuritySelectedPosition) != (null);
                if (viewModelSecuritySelectedPositionJavaLangObjectNull) {




                    viewModelSecuritySelectedPosition.setValue(((java.lang.Integer) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the SSID field's current text, which is copied into
            // viewModel.ssid. Edits made while no view model is set are not stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.ssid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;
            // viewModel.ssid != null
            boolean viewModelSsidJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSsid = viewModel.getSsid();

                viewModelSsidJavaLangObjectNull = (viewModelSsid) != (null);
                if (viewModelSsidJavaLangObjectNull) {




                    viewModelSsid.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the SSID listener, but copies the passphrase field's text into
            // viewModel.passphrase.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passphrase != null
            boolean viewModelPassphraseJavaLangObjectNull = false;
            // viewModel.passphrase
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassphrase = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassphrase = viewModel.getPassphrase();

                viewModelPassphraseJavaLangObjectNull = (viewModelPassphrase) != (null);
                if (viewModelPassphraseJavaLangObjectNull) {




                    viewModelPassphrase.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.securitySelectedPosition
        flag 1 (0x2L): viewModel.passphrase
        flag 2 (0x4L): viewModel.passphraseVisibility
        flag 3 (0x8L): viewModel.ssidErrorLabel
        flag 4 (0x10L): viewModel.loaderVisibility
        flag 5 (0x20L): viewModel.ssid
        flag 6 (0x40L): viewModel.passphraseErrorLabel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.passphraseVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.passphraseVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
