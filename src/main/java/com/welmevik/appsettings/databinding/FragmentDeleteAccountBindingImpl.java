/*
 * Binds the delete-account screen to a profile-settings view model. The password text flows both
 * ways, a loader flag shows the progress bar and disables the button and password field, and an
 * error label goes onto the input layout. Setting the view model, or a change in one of its three
 * observed LiveData fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Text
 * typed into the password field goes back into the view model through the inverse listener, which
 * is installed only on a full invalidation.
 */
package com.welmevik.appsettings.databinding;

import com.welmevik.consumer.R;

public final class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding  {

    /**
     * Puts the header view's id at slot 5 of the array that mapBindings fills. That slot is passed
     * to the superclass as the header TextView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 5);
    }
    // views
    public final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and writes it into viewModel.password. If the view model
        // or its password LiveData is null, nothing is stored, so text typed before a view model
        // is set stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // This setValue fires the password observer, which sets bit 2, and the next
                    // pass sets the same text back. TextViewBindingAdapter.setText leaves the
                    // field alone when the text has not changed, so typing is not disturbed.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. Bits 0 to 2 track the three LiveData fields, bit 3 the view model
     * and bit 4 a full invalidation, as in the flag mapping at the end. Bits 5 to 8 are only ever
     * set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree into an array of 6 slots, filled from the tagged views
        // and from the id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange and
        // updateLiveDataRegistration. Array slots 3, 1, 4 and 5 become the button, input layout,
        // progress bar and header.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonDeleteAccount.setTag(null);
        this.getRoot().setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.newEmailEditText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first executeBindings pass installs the text
        // watcher and hint and reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with bit 4 alone. Every
                // group mask in executeBindings (0x19, 0x1a, 0x1c) includes 0x10, so this single
                // bit refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted and routed to setViewModel. Any other id returns false
        // so the caller knows it was not applied here.
        if (44 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and sets bit 3. That bit is in all three group masks, so a new view
     * model makes the next pass re-read all three LiveData fields and move their observers.
     */
    public final void setViewModel(com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used: 0 is loader visibility, 1
        // the error label and 2 the password. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 marks bit 0. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = false;
        int viewModelLoaderVisibilityGetValueJavaLangBooleanFalseViewViewGONEViewVISIBLE = 0;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelLoaderVisibilityGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bits 0, 3 and 4: the loader changed, the view model was replaced, or
            // everything was invalidated. For example, if only the password changed, dirtyFlags is
            // 0x4, 0x4 & 0x19 is 0, and the button and progress bar are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Points observer slot 0 at the current LiveData, or drops it when that is
                    // null, so later loader changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);


                    // A missing view model, a null LiveData or a null value all end as false after
                    // safeUnbox. That means the progress bar is GONE and the controls are enabled.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }

                    // read viewModel.loaderVisibility.getValue().booleanValue()
                    viewModelLoaderVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoaderVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.loaderVisibility.getValue().booleanValue()
                    viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = !viewModelLoaderVisibilityGetValueJavaLangBooleanFalse;
                // read viewModel.loaderVisibility.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityGetValueJavaLangBooleanFalseViewViewGONEViewVISIBLE = ((viewModelLoaderVisibilityGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a covers bits 1, 3 and 4. It re-reads the error label and re-registers slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordErrorLabel
                    viewModelPasswordErrorLabel = viewModel.getPasswordErrorLabel();
                }
                updateLiveDataRegistration(1, viewModelPasswordErrorLabel);


                if (viewModelPasswordErrorLabel != null) {
                    // read viewModel.passwordErrorLabel.getValue()
                    viewModelPasswordErrorLabelGetValue = viewModelPasswordErrorLabel.getValue();
                }
            }
            // 0x1c covers bits 2, 3 and 4. It re-reads the password and re-registers slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Enabled is the negation of the loader flag. With the loader true, the button and
            // field become disabled and the progress bar VISIBLE; with it false, they become
            // enabled and the bar GONE.
            this.buttonDeleteAccount.setEnabled(viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
            this.mboundView2.setEnabled(viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelLoaderVisibilityGetValueJavaLangBooleanFalseViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGetValue);
        }
        // Runs only on a full invalidation, so the watcher and hint are set once rather than on
        // each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change inverse listener is given, so each edit is forwarded to the
            // listener above with no other text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.newEmailEditText.setHint(this.getRoot().getResources().getString(R.string.login_password_hint));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The label may be null here when the view model or its LiveData is missing; it is
            // passed through unchanged.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.newEmailEditText, viewModelPasswordErrorLabelGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel.passwordErrorLabel
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L), flag 7 (0x80L): viewModel.loaderVisibility.getValue() is false
        flag 6 (0x40L), flag 8 (0x100L): viewModel.loaderVisibility.getValue() is true
    flag mapping end*/
}
