/*
 * Keeps a sign-up form's views in step with two view models through androidx data binding. An
 * ISignUpViewModel supplies email, passphrase, confirmation, checkbox states, error labels,
 * warnings and loader visibility, and an IAuthorizationViewModel supplies a server error
 * visibility. Setting a view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags under the object's lock. executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. In the other direction, text watchers and
 * checkbox listeners write user input back into the view model's MutableLiveData, and three click
 * callbacks forward taps to the view model. Every handler reads mViewModel at the moment it fires
 * and does nothing while it is null.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

/**
 * Implementing the click Listener interface lets the three OnClickListener instances built in the
 * constructor route every tap back into _internalCallbackOnClick with their own id.
 */
public final class FragmentSignUpFirstBindingImpl extends FragmentSignUpFirstBinding implements com.welmevik.authorization.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 16 to 23 of the bindings array. Those views carry no binding
     * expressions; they are only looked up so they can be handed to the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362435, 16);
        sViewsWithIds.put(2131362948, 17);
        sViewsWithIds.put(2131362672, 18);
        sViewsWithIds.put(2131362868, 19);
        sViewsWithIds.put(2131362634, 20);
        sViewsWithIds.put(2131362033, 21);
        sViewsWithIds.put(2131362538, 22);
        sViewsWithIds.put(2131362034, 23);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * Text field in slot 7, bound both ways to viewModel.confirmationPassphrase. Like mboundView3,
     * it is kept in this class rather than passed to the superclass.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 24-slot array, taking slots 16 to 23
     * from sViewsWithIds. The private constructor then picks the views out of that array by index.
     */
    public FragmentSignUpFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    /**
     * The 12 given to the superclass is the number of observed fields, and it matches local field
     * ids 0 to 11. Those are the ids used by updateLiveDataRegistration in executeBindings and
     * switched on in onFieldChange. Slot 0 holds the root ScrollView.
     */
    private FragmentSignUpFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared once the view sits in its field. The root instead
        // receives this binding's own tag through setRootTag.
        this.checkBox.setTag(null);
        this.checkBox2.setTag(null);
        this.confirmPassphraseEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.etConfirmation.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.nextButton.setTag(null);
        this.passphraseEditText.setTag(null);
        this.ppWarning.setTag(null);
        this.privacyTextView.setTag(null);
        this.progressBar.setTag(null);
        this.serverErrorWarning.setTag(null);
        this.termsTextView.setTag(null);
        this.tosWarning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 3);
        // The ids passed to these constructors are the sourceId values _internalCallbackOnClick
        // switches on. mCallback4 (1) calls onTermsClick, mCallback5 (2) calls onPolicyClick and
        // mCallback6 (3) calls onNextClick, so the field names do not follow the id order.
        mCallback5 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 1);
        // This runs after the callbacks are assigned because the 0x4000 pass it schedules attaches
        // mCallback4 to mCallback6 to their views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x4000. Every mask tested in executeBindings
     * contains 0x4000 (0x6xxx, 0x5008 and 0x4000 itself), so a single pass rereads every value and
     * also runs the one-time setup of hints, watchers and click listeners. Any field bits dropped
     * by the overwrite are covered by that full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains set, from a view model setter, a LiveData change or
     * invalidateAll. Only this binding's own flags are consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the same id setAuthorizationViewModel passes to notifyPropertyChanged, and 44 is the
     * one setViewModel uses. Any other id changes nothing and returns false, so the caller learns
     * the variable was not taken. An object of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAuthorizationViewModel((com.welmevik.authorization.viewmodel.IAuthorizationViewModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.authorization.signup.viewmodel.ISignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x1000. That bit appears only in mask 0x5008, so the
     * next pass rebinds just the server error warning and leaves every sign-up field alone. A null
     * view model gives a null LiveData, safeUnbox turns it into false, and serverErrorWarning
     * becomes GONE.
     */
    public void setAuthorizationViewModel(@Nullable com.welmevik.authorization.viewmodel.IAuthorizationViewModel AuthorizationViewModel) {
        this.mAuthorizationViewModel = AuthorizationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is part of every 0x6xxx mask. The next pass therefore rereads all of the sign-up
     * view model's LiveData and checkbox listeners, and moves each observer registration onto the
     * new view model's LiveData objects. With null, every read value falls back to null or false.
     */
    public void setViewModel(@Nullable com.welmevik.authorization.signup.viewmodel.ISignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the id given to
     * updateLiveDataRegistration. Each case sets bit 1 << localFieldId. For example, id 5
     * (emailErrorLabel) sets 0x20, which only mask 0x6020 tests, so only emailEditText's error
     * label is redone. An unknown id returns false, and returning true is what has the base class
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassphrase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPolicyChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthorizationViewModelServerErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmationPassphrase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTosWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelConfirmationPassphraseErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPassphraseErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPrivacyPolicyWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty, and any other fieldId returns false without scheduling
     * work. All twelve handlers below follow this same pattern with their own bit.
     */
    private boolean onChangeViewModelPassphrase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0x6001, so a passphrase change rereads the
                    // passphrase and resets etConfirmation's text and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPolicyChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPolicyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to mask 0x6002, which re-checks checkBox2 from
                    // isPolicyChecked.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to mask 0x6004, which re-checks checkBox from
                    // isTermsChecked.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorizationViewModelServerErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AuthorizationViewModelServerErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is the only field bit in mask 0x5008, the authorization view model's
                    // server error visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 drives mask 0x6010, the email read and mboundView3's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmationPassphrase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmationPassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 drives mask 0x6040, the confirmation read and mboundView7's text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTosWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTosWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 drives mask 0x6100, which sets both nextButton's enabled state and
                    // progressBar's visibility from one value.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmationPassphraseErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmationPassphraseErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassphraseErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassphraseErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrivacyPolicyWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 drives mask 0x6800, the privacy policy warning's visibility.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. A change arriving while views
     * are being updated therefore sets a fresh bit for the next pass instead of being lost. All
     * reads come first and all view writes come after, both selected by the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmationPassphraseErrorLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> authorizationViewModelServerErrorVisibility = null;
        java.lang.String viewModelEmailGetValue = null;
        int authorizationViewModelServerErrorVisibilityAndroidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrivacyPolicyWarningVisibility = null;
        java.lang.String viewModelConfirmationPassphraseGetValue = null;
        java.lang.String viewModelEmailErrorLabelGetValue = null;
        int viewModelTosWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValueViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnPolicyCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnTermsCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = 0;
        com.welmevik.authorization.viewmodel.IAuthorizationViewModel authorizationViewModel = mAuthorizationViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTosWarningVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValue = false;
        com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassphrase = null;
        java.lang.String viewModelPassphraseGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValue = false;
        java.lang.String viewModelConfirmationPassphraseErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTermsCheckedGetValue = false;
        java.lang.String viewModelPassphraseErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPolicyChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPolicyCheckedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmationPassphrase = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassphraseErrorLabel = null;

        // Each read block runs if its own field bit, the view model bit 0x2000 or the full-refresh
        // bit 0x4000 is set. For example, a lone passphrase change gives dirtyFlags 0x1. 0x6001 &
        // 0x1 is nonzero, so this block runs and etConfirmation's text is set later. 0x6002 & 0x1
        // is 0, so checkBox2 is left alone.
        if ((dirtyFlags & 0x6001L) != 0) {
            // read viewModel.passphrase
            viewModelPassphrase = (viewModel != null) ? viewModel.getPassphrase() : null;
            // Registers this LiveData under local id 0 in place of whatever was registered there,
            // so its changes reach case 0 of onFieldChange. Passing null when there is no view
            // model leaves nothing observed under that id.
            updateLiveDataRegistration(0, viewModelPassphrase);


            // A missing LiveData or a null value leaves the local at null, which is what the later
            // setText receives.
            if (viewModelPassphrase != null) {
                // read viewModel.passphrase.getValue()
                viewModelPassphraseGetValue = viewModelPassphrase.getValue();
            }
        }
        // safeUnbox turns a null Boolean into false, so checkBox2 is set unchecked when there is
        // no view model, no LiveData or no value.
        if ((dirtyFlags & 0x6002L) != 0) {
            // read viewModel.isPolicyChecked
            viewModelIsPolicyChecked = (viewModel != null) ? viewModel.isPolicyChecked() : null;
            updateLiveDataRegistration(1, viewModelIsPolicyChecked);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPolicyChecked.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsPolicyCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsPolicyChecked != null) ? viewModelIsPolicyChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // read viewModel.isTermsChecked
            viewModelIsTermsChecked = (viewModel != null) ? viewModel.isTermsChecked() : null;
            updateLiveDataRegistration(2, viewModelIsTermsChecked);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTermsChecked.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsTermsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsTermsChecked != null) ? viewModelIsTermsChecked.getValue() : null);
        }
        // Email is read here, but its registration under id 4 is what lets typing in mboundView3
        // loop back as a rebind after the inverse listener stores the text.
        if ((dirtyFlags & 0x6010L) != 0) {
            // read viewModel.email
            viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
            updateLiveDataRegistration(4, viewModelEmail);


            if (viewModelEmail != null) {
                // read viewModel.email.getValue()
                viewModelEmailGetValue = viewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // read viewModel.emailErrorLabel
            viewModelEmailErrorLabel = (viewModel != null) ? viewModel.getEmailErrorLabel() : null;
            updateLiveDataRegistration(5, viewModelEmailErrorLabel);


            if (viewModelEmailErrorLabel != null) {
                // read viewModel.emailErrorLabel.getValue()
                viewModelEmailErrorLabelGetValue = viewModelEmailErrorLabel.getValue();
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // read viewModel.confirmationPassphrase
            viewModelConfirmationPassphrase = (viewModel != null) ? viewModel.getConfirmationPassphrase() : null;
            updateLiveDataRegistration(6, viewModelConfirmationPassphrase);


            if (viewModelConfirmationPassphrase != null) {
                // read viewModel.confirmationPassphrase.getValue()
                viewModelConfirmationPassphraseGetValue = viewModelConfirmationPassphrase.getValue();
            }
        }
        // True maps to VISIBLE, while false or null maps to INVISIBLE. Unlike the GONE used for
        // the other warnings and the loader, INVISIBLE keeps the terms warning's layout space.
        if ((dirtyFlags & 0x6080L) != 0) {
            // read viewModel.tosWarningVisibility
            viewModelTosWarningVisibility = (viewModel != null) ? viewModel.getTosWarningVisibility() : null;
            updateLiveDataRegistration(7, viewModelTosWarningVisibility);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tosWarningVisibility.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTosWarningVisibility != null) ? viewModelTosWarningVisibility.getValue() : null);
            if((dirtyFlags & 0x6080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tosWarningVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
            viewModelTosWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // One boolean feeds two views. True disables nextButton and shows progressBar. False or
        // null enables the button and sets the bar GONE.
        if ((dirtyFlags & 0x6100L) != 0) {
            // read viewModel.loaderVisibility
            viewModelLoaderVisibility = (viewModel != null) ? viewModel.getLoaderVisibility() : null;
            updateLiveDataRegistration(8, viewModelLoaderVisibility);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoaderVisibility != null) ? viewModelLoaderVisibility.getValue() : null);
            if((dirtyFlags & 0x6100L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The confirmation error label is read only when bit 0x200 or a view model or full refresh
        // asks for it. It stays null if either the view model or its LiveData is missing.
        if ((dirtyFlags & 0x6200L) != 0) {
            // read viewModel.confirmationPassphraseErrorLabel
            viewModelConfirmationPassphraseErrorLabel = (viewModel != null) ? viewModel.getConfirmationPassphraseErrorLabel() : null;
            updateLiveDataRegistration(9, viewModelConfirmationPassphraseErrorLabel);


            if (viewModelConfirmationPassphraseErrorLabel != null) {
                // read viewModel.confirmationPassphraseErrorLabel.getValue()
                viewModelConfirmationPassphraseErrorLabelGetValue = viewModelConfirmationPassphraseErrorLabel.getValue();
            }
        }
        // The two checkbox listeners are plain properties rather than LiveData, so nothing
        // observes them. They are reread only when the view model is replaced or everything is
        // invalidated, which means changing them inside the view model has no effect until then.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (viewModel != null) {
                // read viewModel.onTermsCheckBoxChanged
                viewModelOnTermsCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModel.getOnTermsCheckBoxChanged();
                // read viewModel.onPolicyCheckBoxChanged
                viewModelOnPolicyCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModel.getOnPolicyCheckBoxChanged();
            }
        }
        // The passphrase error label is registered under id 10, which maps to bit 0x400 and mask
        // 0x6400.
        if ((dirtyFlags & 0x6400L) != 0) {
            // read viewModel.passphraseErrorLabel
            viewModelPassphraseErrorLabel = (viewModel != null) ? viewModel.getPassphraseErrorLabel() : null;
            updateLiveDataRegistration(10, viewModelPassphraseErrorLabel);


            if (viewModelPassphraseErrorLabel != null) {
                // read viewModel.passphraseErrorLabel.getValue()
                viewModelPassphraseErrorLabelGetValue = viewModelPassphraseErrorLabel.getValue();
            }
        }
        // Privacy policy warning visibility uses GONE when false or null, so the warning takes no
        // layout space while hidden.
        if ((dirtyFlags & 0x6800L) != 0) {
            // read viewModel.privacyPolicyWarningVisibility
            viewModelPrivacyPolicyWarningVisibility = (viewModel != null) ? viewModel.getPrivacyPolicyWarningVisibility() : null;
            updateLiveDataRegistration(11, viewModelPrivacyPolicyWarningVisibility);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyPolicyWarningVisibility.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPrivacyPolicyWarningVisibility != null) ? viewModelPrivacyPolicyWarningVisibility.getValue() : null);
            if((dirtyFlags & 0x6800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyPolicyWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x5008 holds the authorization bit 0x1000 but not 0x2000. Replacing the sign-up
        // view model does not reread this value, and replacing the authorization view model
        // rereads only this value.
        if ((dirtyFlags & 0x5008L) != 0) {

                // read authorizationViewModel.serverErrorVisibility
                authorizationViewModelServerErrorVisibility = (authorizationViewModel != null) ? authorizationViewModel.getServerErrorVisibility() : null;
                // Registered under id 3, so server error changes reach case 3 of onFieldChange and
                // set bit 0x8.
                updateLiveDataRegistration(3, authorizationViewModelServerErrorVisibility);


                // read androidx.databinding.ViewDataBinding.safeUnbox(authorizationViewModel.serverErrorVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((authorizationViewModelServerErrorVisibility != null) ? authorizationViewModelServerErrorVisibility.getValue() : null);
            if((dirtyFlags & 0x5008L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValue) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(authorizationViewModel.serverErrorVisibility.getValue()) ? View.VISIBLE : View.GONE
                authorizationViewModelServerErrorVisibilityAndroidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {

            // Writes to the views start here, using the values read above. A block whose mask did
            // not match leaves its view untouched rather than clearing it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTermsCheckedGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Each checkbox gets one listener that carries both the view model's
            // OnCheckedChangeListener and the inverse listener. A tap therefore notifies the view
            // model and also writes the new state into isTermsChecked or isPolicyChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelOnTermsCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, checkBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox2, viewModelOnPolicyCheckBoxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, checkBox2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPolicyCheckedGetValue);
        }
        // Only invalidateAll sets 0x4000 on its own, so this setup runs on the first pass and
        // after any later full invalidation, not when a view model is replaced. The watchers and
        // click listeners find the current view model when they fire, so they stay valid across
        // setViewModel calls.
        if ((dirtyFlags & 0x4000L) != 0) {
            // one-time setup: hints, text watchers and click listeners
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.confirmPassphraseEditText, R.string.sign_up_confirm_password_hint);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.emailEditText, R.string.login_username_hint);
            // Only the after-text-changed slot is filled, with the inverse listener that copies
            // this field's text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmation, null, null, null, etConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            // Bound once, at the first or a full refresh: nextButton to mCallback6 (id 3,
            // onNextClick).
            this.nextButton.setOnClickListener(mCallback6);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.passphraseEditText, R.string.login_password_hint);
            // privacyTextView to mCallback5 (id 2, onPolicyClick) and termsTextView to mCallback4
            // (id 1, onTermsClick).
            this.privacyTextView.setOnClickListener(mCallback5);
            this.termsTextView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Receives null when the view model, its LiveData or the value is missing.
            BindingAdaptersKt.setErrorLabel(this.confirmPassphraseEditText, viewModelConfirmationPassphraseErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.emailEditText, viewModelEmailErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // etConfirmation shows the passphrase value and writes back into passphrase through
            // etConfirmationandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmation, viewModelPassphraseGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // mboundView3 shows email, and mboundView7 below shows confirmationPassphrase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelConfirmationPassphraseGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.passphraseEditText, viewModelPassphraseErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The button is disabled exactly while the loader boolean is true, so no further next
            // taps arrive during loading.
            this.nextButton.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.ppWarning.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyWarningVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            // Runs for the authorization bit 0x1000, the server error bit 0x8 or a full refresh,
            // independent of the sign-up view model.
            this.serverErrorWarning.setVisibility(authorizationViewModelServerErrorVisibilityAndroidxDatabindingViewDataBindingSafeUnboxAuthorizationViewModelServerErrorVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Applies the VISIBLE or INVISIBLE choice made above; a null value hides the warning
            // while keeping its space.
            this.tosWarning.setVisibility(viewModelTosWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelTosWarningVisibilityGetValueViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback6;
    /**
     * Click callback with id 2, attached to privacyTextView.
     */
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback5;
    /**
     * Click callback with id 1, attached to termsTextView.
     */
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback4;

    /**
     * sourceId is the id each callback was built with in the constructor. mViewModel is copied to
     * a local in every case so the null check and the call use the same reference even if
     * setViewModel runs meanwhile. A null view model, or an id other than 1 to 3, makes the tap do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTermsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPolicyClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
    /**
     * Inverse listener for checkBox. It stores checkBox.isChecked() into isTermsChecked and drops
     * the change if the view model or LiveData is null. The setValue notifies the observer under
     * id 2, which sets bit 0x4, and the next pass checks checkBox with the value it already shows.
     */
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTermsChecked
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isTermsChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> isTermsChecked = null;
            // viewModel.isTermsChecked != null
            boolean isTermsCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                isTermsChecked = viewModel.isTermsChecked();

                isTermsCheckedJavaLangObjectNull = (isTermsChecked) != (null);
                if (isTermsCheckedJavaLangObjectNull) {






                    boolean callbackArg_0 = checkBox.isChecked();
                    // viewModel.isTermsChecked.setValue(((java.lang.Boolean) (callbackArg_0)))
                    isTermsChecked.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for checkBox2 and isPolicyChecked, which is observed under id 1 and sets bit
     * 0x2 on change.
     */
    public androidx.databinding.InverseBindingListener checkBox2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPolicyChecked
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isPolicyChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPolicyChecked = null;
            // viewModel.isPolicyChecked != null
            boolean isPolicyCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                isPolicyChecked = viewModel.isPolicyChecked();

                isPolicyCheckedJavaLangObjectNull = (isPolicyChecked) != (null);
                if (isPolicyCheckedJavaLangObjectNull) {






                    boolean callbackArg_0 = checkBox2.isChecked();
                    // viewModel.isPolicyChecked.setValue(((java.lang.Boolean) (callbackArg_0)))
                    isPolicyChecked.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads etConfirmation's current text before any null check and stores it in passphrase. The
     * write loops back through id 0 and bit 0x1, so the next pass sets etConfirmation's text to
     * the string it already holds.
     */
    public androidx.databinding.InverseBindingListener etConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passphrase
            // localize variables for thread safety
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passphrase != null
            boolean viewModelPassphraseJavaLangObjectNull = false;
            // viewModel.passphrase
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassphrase = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmation);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassphrase = viewModel.getPassphrase();

                viewModelPassphraseJavaLangObjectNull = (viewModelPassphrase) != (null);
                if (viewModelPassphraseJavaLangObjectNull) {






                    // viewModel.passphrase.setValue(((java.lang.String) (callbackArg_0)))
                    viewModelPassphrase.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView3's text into email, which loops back through id 4 and bit 0x10. The text
     * is dropped if the view model or its email LiveData is null.
     */
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            // localize variables for thread safety
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {






                    // viewModel.email.setValue(((java.lang.String) (callbackArg_0)))
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView7's text into confirmationPassphrase, which loops back through id 6 and bit
     * 0x40. Like the others, it does nothing while the view model or the LiveData is null.
     */
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmationPassphrase
            // localize variables for thread safety
            // viewModel
            com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel = mViewModel;
            // viewModel.confirmationPassphrase != null
            boolean viewModelConfirmationPassphraseJavaLangObjectNull = false;
            // viewModel.confirmationPassphrase
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmationPassphrase = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmationPassphrase = viewModel.getConfirmationPassphrase();

                viewModelConfirmationPassphraseJavaLangObjectNull = (viewModelConfirmationPassphrase) != (null);
                if (viewModelConfirmationPassphraseJavaLangObjectNull) {






                    // viewModel.confirmationPassphrase.setValue(((java.lang.String) (callbackArg_0)))
                    viewModelConfirmationPassphrase.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
