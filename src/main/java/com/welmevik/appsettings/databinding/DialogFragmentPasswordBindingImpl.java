/*
 * Binds a password dialog's input layout to an IProfileSettingsViewModel. It writes the field's
 * hint once from a string resource and shows the view model's passwordErrorLabel LiveData as the
 * field's error. Setting the viewModel variable, or a change in that LiveData, sets a bit in
 * mDirtyFlags. executeBindings takes and clears the bits, re-observes the LiveData and writes the
 * views. In this class, setVariable stores the view model itself.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

public final class DialogFragmentPasswordBindingImpl extends DialogFragmentPasswordBinding {
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        // Four keyed views fill slots 2 to 5. Only slots 0 and 1 have their tags cleared below.
        sViewsWithIds.put(2131363039, 2);
        sViewsWithIds.put(2131362222, 3);
        sViewsWithIds.put(2131362221, 4);
        sViewsWithIds.put(2131362223, 5);
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = (long)-1;

    public DialogFragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root){
        // The 6 is the binding-array size, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogFragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsArgsMap){
        // The 1 is the single observed field, passwordErrorLabel at registration index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindingsArgsMap[4]
            , (com.google.android.material.textfield.TextInputEditText) bindingsArgsMap[3]
            , (androidx.appcompat.widget.AppCompatButton) bindingsArgsMap[5]
            , (com.google.android.material.textfield.TextInputLayout) bindingsArgsMap[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingsArgsMap[0]
            , (android.widget.TextView) bindingsArgsMap[2]
            );
        this.passwordInputField.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // 0x4 alone selects both the hint branch and the error branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44 is the binding id of the viewModel variable
        if (44 == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException. null is
            // accepted and clears the view model.
            this.mViewModel = (com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable;
            synchronized(this) 
            {
                // 0x2 falls inside mask 0x7, so the error label is re-read. It is not 0x4, so the
                // hint is not rewritten.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordErrorLabel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so changes made during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordErrorLabel = null;
        java.lang.String viewModelPasswordErrorLabelGet = null;

        // 0x7 covers every bit, so any recorded change re-reads the label.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordErrorLabel
                    viewModelPasswordErrorLabel = viewModel.getPasswordErrorLabel();
                }
                // Passing null when the view model or its LiveData is absent drops the previous
                // observer.
                updateLiveDataRegistration(0, viewModelPasswordErrorLabel);


                if (viewModelPasswordErrorLabel != null) {
                    // read viewModel.passwordErrorLabel.getValue()
                    viewModelPasswordErrorLabelGet = viewModelPasswordErrorLabel.getValue();
                }
        }
        // The hint depends on no view-model value, so only a full invalidation writes it: on the
        // first pass and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.passwordInputField.setHint(this.passwordInputField.getResources().getString(com.welmevik.consumer.R.string.app_settings_account_current_password));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no value, the adapter receives a null label.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.passwordInputField, viewModelPasswordErrorLabelGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordErrorLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
