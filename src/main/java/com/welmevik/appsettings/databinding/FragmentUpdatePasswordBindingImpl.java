/*
 * Binds the update-password screen to an IProfileSettingsViewModel in both directions.
 * executeBindings copies seven LiveData values into the views: three password texts, three error
 * labels and a loader flag. Three InverseBindingListener fields copy edited text back into the
 * view model's MutableLiveData. Each LiveData is registered under a local field id from 0 to 6,
 * and onFieldChange turns a change on id n into dirty bit 1<<n; setViewModel sets bit 0x80 and
 * invalidateAll sets bit 0x100. executeBindings takes and clears mDirtyFlags under the lock and
 * refreshes only the views whose mask shares a bit with the taken flags, so the constructor must
 * end with invalidateAll for the first full pass.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;
import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

public final class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

    /**
     * mapBindings looks up each key as a view id, and each value is the slot in the bindings array
     * where the found view lands; slot 9 is the ConstraintLayout and slots 10 and 11 are the two
     * TextViews passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362427, 9);
        sViewsWithIds.put(2131362948, 10);
        sViewsWithIds.put(2131362672, 11);
    }
    // views
    public final TextInputEditText mboundView2;
    /**
     * Slot 6 of the bindings array, bound two-way to viewModel.confirmNewPassword; mboundView2
     * above is slot 2, bound two-way to viewModel.password.
     */
    public final TextInputEditText mboundView6;
    // Inverse Binding Event Handlers
    public InverseBindingListener etConfirmationandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etConfirmation once executeBindings has attached it on a
        // full rebind, and writes the text into the view model's newPassword; with no view model,
        // or a null LiveData, the edit is dropped.
        @Override
        public final void onChange() {
            // Inverse of viewModel.newPassword
            String textString = TextViewBindingAdapter.getTextString(etConfirmation);
            // Reads mViewModel once into a local so the null check and the call use the same
            // reference.
            IProfileSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    // setValue needs the main thread, where TextWatcher callbacks arrive; the new
                    // value makes the registered observer set bit 0x20, and the next pass writes
                    // the same text back to etConfirmation.
                    viewModelNewPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for slot 2: typed text goes into viewModel.password, whose change then sets bit
     * 0x40 through onFieldChange case 6.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.password
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            IProfileSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for slot 6: typed text goes into viewModel.confirmNewPassword, whose change
     * sets bit 0x1 through onFieldChange case 0.
     */
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.confirmNewPassword
            String textString = TextViewBindingAdapter.getTextString(mboundView6);
            IProfileSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
                if (viewModelConfirmNewPassword != null) {
                    viewModelConfirmNewPassword.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 12-slot array (indices 0 to 11), using sViewsWithIds for
     * slots 9 to 11 and the views' layout tags for the rest.
     */
    public FragmentUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local field ids (0 to 6) that onFieldChange handles;
        // the casts fix which slot feeds each superclass field, so a slot number and its cast must
        // change together.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[7]
            , (TextInputEditText) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views, so the tags are free again for
        // other use.
        this.buttonChangePassword.setTag(null);
        this.etConfirmation.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.newPassphraseConfirmationEditText.setTag(null);
        this.newPassphraseEditText.setTag(null);
        this.passphraseEditText.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the full-rebind bit 0x100 and schedules the first executeBindings; without it no
        // text watcher or hint would ever be set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x100 alone makes every block in executeBindings
                // run, because each mask includes that bit, for example 0x100 & 0x1a0 is not 0.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after invalidateAll and before the scheduled
            // pass has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted, and the cast throws ClassCastException for an object
        // that is not an IProfileSettingsViewModel; any other id returns false so the caller knows
        // the value was ignored.
        if (44 == variableId) {
            setViewModel((IProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IProfileSettingsViewModel ViewModel) {
        // The old view model's LiveData stay observed until executeBindings calls
        // updateLiveDataRegistration with the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask from 0x181 to 0x1c0, so a new view model refreshes
            // all seven bindings, but not the text watchers and hints, which need 0x100.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 44 changed, then schedules the rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration in
        // executeBindings, for example id 2 is loaderVisibility and sets bit 0x4; an unknown id
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmNewPasswordLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmNewPasswordErrorLabelLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordErrorLabelLiveData((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPasswordErrorLabelLiveData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPasswordLiveData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmNewPasswordLiveData(MutableLiveData<String> ViewModelConfirmNewPasswordLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty; returning
        // true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmNewPasswordErrorLabelLiveData(MutableLiveData<String> ViewModelConfirmNewPasswordErrorLabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Loader changes set bit 0x4, which in executeBindings drives both the progress bar and
     * whether the button and fields are enabled.
     */
    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorLabelLiveData(MutableLiveData<String> ViewModelPasswordErrorLabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordErrorLabelLiveData(MutableLiveData<String> ViewModelNewPasswordErrorLabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * newPassword sets bit 0x20, which refreshes etConfirmation, the same view whose edits write
     * newPassword.
     */
    private boolean onChangeViewModelNewPasswordLiveData(MutableLiveData<String> ViewModelNewPasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLiveData(MutableLiveData<String> ViewModelPasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelConfirmNewPasswordLiveData = null;
        String viewModelConfirmNewPasswordErrorLabelLiveDataGetValue = null;
        String viewModelPasswordErrorLabelLiveDataGetValue = null;
        String javaLangStringViewModelConfirmNewPasswordLiveDataGetValue = null;
        int loaderToProgress = 0;
        String viewModelNewPasswordErrorLabelLiveDataGetValue = null;
        LiveData<String> viewModelNewPasswordErrorLabelLiveData = null;
        LiveData<String> viewModelPasswordErrorLabelLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        LiveData<String> viewModelNewPasswordLiveData = null;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        // When mViewModel is null, every LiveData stays null, each registration is cleared, and
        // the views get null text, null error labels and the loader-off state.
        IProfileSettingsViewModel viewModel = mViewModel;
        LiveData<String> viewModelConfirmNewPasswordErrorLabelLiveData = null;
        String viewModelNewPasswordLiveDataGetValue = null;
        Boolean viewModelLoaderVisibilityGetValue = null;
        LiveData<String> viewModelPasswordLiveData = null;
        String viewModelPasswordLiveDataGetValue = null;

        // 0x1ff covers bits 0x1 to 0x100; each inner block then tests its own bit together with
        // 0x80 (new view model) and 0x100 (full rebind).
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1, so confirmNewPassword is read again on a full rebind, on
            // a new view model, or on its own change.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmNewPassword
                        viewModelConfirmNewPasswordLiveData = viewModel.getConfirmNewPassword();
                    }
                    // Registers or swaps the observer under id 0 before the value is read, so
                    // later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelConfirmNewPasswordLiveData);


                    if (viewModelConfirmNewPasswordLiveData != null) {
                        // read viewModel.confirmNewPassword.getValue()
                        javaLangStringViewModelConfirmNewPasswordLiveDataGetValue = viewModelConfirmNewPasswordLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmNewPasswordErrorLabel
                        viewModelConfirmNewPasswordErrorLabelLiveData = viewModel.getConfirmNewPasswordErrorLabel();
                    }
                    updateLiveDataRegistration(1, viewModelConfirmNewPasswordErrorLabelLiveData);


                    if (viewModelConfirmNewPasswordErrorLabelLiveData != null) {
                        // read viewModel.confirmNewPasswordErrorLabel.getValue()
                        viewModelConfirmNewPasswordErrorLabelLiveDataGetValue = viewModelConfirmNewPasswordErrorLabelLiveData.getValue();
                    }
            }
            // Example: loaderVisibility true gives loaderToProgress VISIBLE and, after the
            // negation below, false for the enabled flag; false or null gives GONE and enabled
            // inputs.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelLoaderVisibility);


                    // A null LiveData or a null value leaves the Boolean null, which safeUnbox
                    // turns into false.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    loaderToProgress = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordErrorLabel
                        viewModelPasswordErrorLabelLiveData = viewModel.getPasswordErrorLabel();
                    }
                    updateLiveDataRegistration(3, viewModelPasswordErrorLabelLiveData);


                    if (viewModelPasswordErrorLabelLiveData != null) {
                        // read viewModel.passwordErrorLabel.getValue()
                        viewModelPasswordErrorLabelLiveDataGetValue = viewModelPasswordErrorLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordErrorLabel
                        viewModelNewPasswordErrorLabelLiveData = viewModel.getNewPasswordErrorLabel();
                    }
                    updateLiveDataRegistration(4, viewModelNewPasswordErrorLabelLiveData);


                    if (viewModelNewPasswordErrorLabelLiveData != null) {
                        // read viewModel.newPasswordErrorLabel.getValue()
                        viewModelNewPasswordErrorLabelLiveDataGetValue = viewModelNewPasswordErrorLabelLiveData.getValue();
                    }
            }
            // newPassword (id 5, bit 0x20) is read here and later shown in etConfirmation.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPasswordLiveData = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(5, viewModelNewPasswordLiveData);


                    if (viewModelNewPasswordLiveData != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordLiveDataGetValue = viewModelNewPasswordLiveData.getValue();
                    }
            }
            // password (id 6, bit 0x40) is read here and later shown in mboundView2.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPasswordLiveData = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewModelPasswordLiveData);


                    if (viewModelPasswordLiveData != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordLiveDataGetValue = viewModelPasswordLiveData.getValue();
                    }
            }
        }
        // The flag now holds the negated loader value, so the button and the three text fields are
        // disabled while the progress bar is shown.
        if ((dirtyFlags & 0x184L) != 0) {

            this.buttonChangePassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue);
            this.etConfirmation.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue);
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue);
            this.mboundView6.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue);
            this.progressBar.setVisibility(loaderToProgress);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so echoing a value the inverse listener has just stored does not loop or reset the
            // cursor.
            TextViewBindingAdapter.setText(this.etConfirmation, viewModelNewPasswordLiveDataGetValue);
        }
        // Runs only on a full rebind: the text watchers are attached once and the hints are loaded
        // from string resources, and a later setViewModel does not do this again.
        if ((dirtyFlags & 0x100L) != 0) {

            // Null before, on and after callbacks leave only the inverse listener, which is called
            // on each text change.
            TextViewBindingAdapter.setTextWatcher(this.etConfirmation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            // Hints go on the TextInputLayout wrappers, and each string resource is resolved
            // through that view's own Resources.
            this.newPassphraseConfirmationEditText.setHint(this.newPassphraseConfirmationEditText.getResources().getString(R.string.app_settings_account_new_password_confirmation));
            this.newPassphraseEditText.setHint(this.newPassphraseEditText.getResources().getString(R.string.app_settings_account_new_password));
            this.passphraseEditText.setHint(this.passphraseEditText.getResources().getString(R.string.app_settings_account_current_password));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordLiveDataGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringViewModelConfirmNewPasswordLiveDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Error labels also target the TextInputLayout wrappers, and
            // BindingAdaptersKt.setErrorLabel receives null when the view model, the LiveData or
            // its value is null.
            BindingAdaptersKt.setErrorLabel(this.newPassphraseConfirmationEditText, viewModelConfirmNewPasswordErrorLabelLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.newPassphraseEditText, viewModelNewPasswordErrorLabelLiveDataGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.passphraseEditText, viewModelPasswordErrorLabelLiveDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
