/*
 * Binds a sign-in screen's views to two view models: a sign-in model that supplies name, password,
 * two error labels, a loader flag and click handlers, and an authorization model that supplies a
 * server error flag. Setters and LiveData change handlers only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later copies and clears those bits, re-reads only the values whose
 * bits are set, re-points the LiveData observers and pushes the results into the views. Text typed
 * into the two edit fields flows back into the model through the inverse listeners, and clicks
 * reach the model through three numbered callbacks dispatched in _internalCallbackOnClick. After
 * the field initializer, every write to mDirtyFlags happens inside synchronized(this).
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0;
import com.welmevik.consumer.R;

/**
 * Implements the callback listener interface so that the three click listeners built in the
 * constructor can route back into this binding by a numeric id.
 */
public final class FragmentSignInBindingImpl extends FragmentSignInBinding implements com.welmevik.authorization.generated.callback.OnClickListener.Listener {

    /**
     * Maps four layout ids to slots 10 to 13 of the bindings array. These views take no bound
     * values, so mapBindings finds them by id; slots 0 to 9 are filled from the layout's tagged
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.logo_text, 11);
        sViewsWithIds.put(R.id.keepLabel, 12);
        sViewsWithIds.put(R.id.keepInfo, 13);
    }
    // views
    public final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * mboundView3 (slot 3) holds the name text and mboundView5 (slot 5) the password text.
     * usernameEditText and passwordEditText are the surrounding TextInputLayouts, and only they
     * receive the hints and error labels below.
     */
    public final com.google.android.material.textfield.TextInputEditText mboundView5;
    // listeners
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback2;
    /**
     * Listeners for forgotPasswordText (id 1), loginButton (id 2) and registerButton (id 3). Each
     * id matches a case in _internalCallbackOnClick, so the numbers here and there must change
     * together.
     */
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback3;
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

        public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Fires when the name field's text changes, because executeBindings attaches this
            // listener through setTextWatcher. It copies the text into viewModel.name. That
            // setValue triggers onChangeViewModelName, which sets bit 0x10 and leads back to
            // setText on the same field. The library's setText skips text equal to what the view
            // already shows, so the round trip stops there instead of looping.
            @Override
            public final void onChange() {
                // Inverse of viewModel.name.value: writes the field text back into viewModel.name
                java.lang.String inverseName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                // viewModel.name != null
                boolean viewModelNameJavaLangObjectNull = false;
                // viewModel.name
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
                // viewModel
                com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;



                // A null viewModel or a null name LiveData makes this a no-op. Text typed before a
                // model is bound stays in the field and is not written to any model.
                viewModelNameJavaLangObjectNull = (viewModel) != (null);
                if (viewModelNameJavaLangObjectNull) {


                    viewModelName = viewModel.getName();
                    viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                    if (viewModelNameJavaLangObjectNull) {




                        viewModelName.setValue(((java.lang.String) (inverseName)));
                    }
                }
            }
        };
        /**
         * Same write-back as the name listener, for mboundView5 and viewModel.password, with the
         * same two null guards. The setValue comes back as bit 0x20.
         */
        public androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.password.value: writes the field text back into viewModel.password
                java.lang.String inversePassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



                viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        viewModelPassword.setValue(((java.lang.String) (inversePassword)));
                    }
                }
            }
        };

    /**
     * Collects the 14 views the layout needs into one array, found by tag or through
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public FragmentSignInBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of LiveData slots this binding can observe; it
        // matches the slot ids 0 to 5 used by updateLiveDataRegistration and onFieldChange. The
        // array indices given here must line up with the layout's numbering, or the casts fail at
        // run time.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Once each view is held in a field, the marker tag that mapBindings used to locate it is
        // cleared.
        this.forgotPasswordText.setTag(null);
        this.loginButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordEditText.setTag(null);
        this.progressBar.setTag(null);
        this.registerButton.setTag(null);
        this.serverErrorWarning.setTag(null);
        this.usernameEditText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x100 alone, replacing the all-ones initial value of mDirtyFlags, and asks for
        // the first full bind. The callbacks are created just above because that first bind
        // installs them on the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings (0x148, 0x1b7, 0x181,
                // 0x182 and the rest), so this one bit makes every value be re-read and every view
                // be set. It is also the only bit that installs click listeners, text watchers and
                // hints.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This includes 0x100 before
            // the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than 3 or 44, so the caller can tell that this binding
        // has no such variable. A value of the wrong type throws ClassCastException at the cast,
        // while null is accepted and clears the model.
        boolean variableSet = true;
        // 3: authorizationViewModel
        if (3 == variableId) {
            setAuthorizationViewModel((com.welmevik.authorization.viewmodel.IAuthorizationViewModel) variable);
        }
        // 44: viewModel
        else if (44 == variableId) {
            setViewModel((com.welmevik.authorization.signin.viewmodel.ISignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAuthorizationViewModel(@androidx.annotation.Nullable com.welmevik.authorization.viewmodel.IAuthorizationViewModel AuthorizationViewModel) {
        // Bit 0x40 only feeds the 0x148 mask. A new authorization model therefore re-reads just
        // the server error flag and leaves the sign-in views alone.
        this.mAuthorizationViewModel = AuthorizationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.welmevik.authorization.signin.viewmodel.ISignInViewModel ViewModel) {
        // Bit 0x80 is in every sign-in mask (0x181, 0x182, 0x184, 0x190, 0x1a0). Swapping the
        // model re-reads the loader flag, both error labels, name and password, but not the server
        // error flag. Example: flags of 0x80 give 0x80 & 0x148 = 0, so that block is skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the slot id that was given to updateLiveDataRegistration. Each slot maps to
        // exactly one handler. An unknown slot returns false, which means nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsernameErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAuthorizationViewModelServerErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole LiveData value, and turns it
     * into one dirty bit. Slot 0 gives 0x1, slot 1 gives 0x2, slot 2 gives 0x4, slot 3 gives 0x8,
     * slot 4 gives 0x10 and slot 5 gives 0x20, matching the flag mapping at the end of the class.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // 0: all properties of the observed object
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
    private boolean onChangeViewModelUsernameErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsernameErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is the only LiveData bit in the 0x148 mask, so a server error change redraws
     * serverErrorWarning and nothing else.
     */
    private boolean onChangeAuthorizationViewModelServerErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AuthorizationViewModelServerErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change that lands while the
        // views are being updated sets a fresh bit for the next pass instead of being lost or
        // cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUsernameErrorLabelValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordErrorLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameErrorLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> authorizationViewModelServerErrorVisibility = null;
        com.welmevik.authorization.viewmodel.IAuthorizationViewModel authorizationViewModel = mAuthorizationViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;
        int authorizationViewModelServerErrorVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelLoaderVisibilityInv = false;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelPasswordErrorLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.Boolean authorizationViewModelServerErrorVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityBooleanTrue = false;
        boolean authorizationViewModelServerErrorVisibilityBooleanTrue = false;

        // Runs for a new authorization model (0x40), a changed server error value (0x8) or a full
        // bind (0x100).
        if ((dirtyFlags & 0x148L) != 0) {

                if (authorizationViewModel != null) {
                    // read authorizationViewModel.serverErrorVisibility
                    authorizationViewModelServerErrorVisibility = authorizationViewModel.getServerErrorVisibility();
                }
            // The call is made even when the LiveData is null. It moves slot 3's observer to the
            // current object, or drops the observer when there is no model or no LiveData, so an
            // old model's LiveData stops marking this binding dirty.
            updateLiveDataRegistration(3, authorizationViewModelServerErrorVisibility);


                // A missing model, a null LiveData or a null value all become false through
                // safeUnbox, so serverErrorWarning stays GONE until the value is true.
                if (authorizationViewModelServerErrorVisibility != null) {
                    // read authorizationViewModel.serverErrorVisibility.getValue()
                    authorizationViewModelServerErrorVisibilityGetValue = authorizationViewModelServerErrorVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(authorizationViewModel.serverErrorVisibility.getValue())
                authorizationViewModelServerErrorVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(authorizationViewModelServerErrorVisibilityGetValue);
            if((dirtyFlags & 0x148L) != 0) {
                if(authorizationViewModelServerErrorVisibilityBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read serverErrorVisibility ? View.VISIBLE : View.GONE
                authorizationViewModelServerErrorVisibilityViewVISIBLEViewGONE = ((authorizationViewModelServerErrorVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1b7 is the union of the five sign-in masks below (0x181 | 0x182 | 0x184 | 0x190 |
        // 0x1a0), so this outer test only skips when none of them applies. Each inner block then
        // handles one LiveData.
        if ((dirtyFlags & 0x1b7L) != 0) {


                // Example: loaderVisibility holding true gives a progressBar that is VISIBLE and
                // an inverse of false. That disables forgotPasswordText, loginButton and both
                // input layouts while loading; registerButton is not among them. A null or false
                // value gives GONE and enables them all.
                if ((dirtyFlags & 0x181L) != 0) {

                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = ((viewModel != null) ? viewModel.getLoaderVisibility() : null);
                    // Slot 0 is re-pointed at whatever loaderVisibility the current model returns,
                    // so replacing either the model or its LiveData object is followed from then
                    // on.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);


                        if (viewModelLoaderVisibility != null) {
                            // read viewModel.loaderVisibility.getValue()
                            viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                        viewModelLoaderVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelLoaderVisibilityBooleanTrue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read loaderVisibility ? View.VISIBLE : View.GONE
                        viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()))
                        viewModelLoaderVisibilityInv = !viewModelLoaderVisibilityBooleanTrue;
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelLoaderVisibilityInv) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // Each remaining block follows the same pattern for one slot: read the LiveData
                // from the model if there is one, re-register it in its slot (1 to 5), then read
                // its value. The value stays null when the model or the LiveData is missing.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordErrorLabel
                            viewModelPasswordErrorLabel = viewModel.getPasswordErrorLabel();
                        }
                    updateLiveDataRegistration(1, viewModelPasswordErrorLabel);


                        if(viewModelPasswordErrorLabel != null) {
                            // read viewModel.passwordErrorLabel.getValue()
                            viewModelPasswordErrorLabelValue = viewModelPasswordErrorLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.usernameErrorLabel
                            viewModelUsernameErrorLabel = viewModel.getUsernameErrorLabel();
                        }
                    updateLiveDataRegistration(2, viewModelUsernameErrorLabel);


                        if(viewModelUsernameErrorLabel != null) {
                            // read viewModel.usernameErrorLabel.getValue()
                            viewModelUsernameErrorLabelValue = viewModelUsernameErrorLabel.getValue();
                        }
                }
                // A null model or name LiveData leaves viewModelNameGetValue null, and the setText
                // below then empties the name field if it held text.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                    updateLiveDataRegistration(4, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
                // Slot 5 mirrors slot 4 for the password. A null value empties the password field
                // in the same way.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                    updateLiveDataRegistration(5, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // The enabled states take the inverted loader flag, so these four controls are
            // disabled exactly while the progress bar shows.
            this.forgotPasswordText.setEnabled(viewModelLoaderVisibilityInv);
            this.loginButton.setEnabled(viewModelLoaderVisibilityInv);
            this.passwordEditText.setEnabled(viewModelLoaderVisibilityInv);
            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
            this.usernameEditText.setEnabled(viewModelLoaderVisibilityInv);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Click listeners, text watchers and the two calls that pass the hint string resources
            // run only on a full bind (0x100). The listener fields are final, so later passes have
            // nothing here to change.
            this.forgotPasswordText.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
            // This watcher makes mboundView3androidTextAttrChanged fire on edits. The three null
            // arguments mean no before-change, on-change or after-change callbacks are added
            // beside it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.passwordEditText, R.string.login_password_hint);
            this.registerButton.setOnClickListener(mCallback3);
            DialogFragmentPasswordBindingImpl$$ExternalSyntheticOutline0.m(this.usernameEditText, R.string.login_username_hint);
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Runs on 0x10 (the name value changed), 0x80 (a new model) or 0x100. The password
            // block below uses 0x20 in place of 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // setErrorLabel receives the password layout, not the inner edit field, along with the
            // current label; a null label is passed on unchanged. The username call below does the
            // same with the 0x4 bit.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.passwordEditText, viewModelPasswordErrorLabelValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Only the authorization model's flag drives this view; the sign-in model does not
            // affect it.
            this.serverErrorWarning.setVisibility(authorizationViewModelServerErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.usernameEditText, viewModelUsernameErrorLabelValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each sourceId matches the number given to its OnClickListener in the constructor: 1 for
        // forgot password, 2 for login and 3 for register. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // If no model is set yet, the click is ignored. The same guard is repeated in each
                // case, read from a single snapshot of mViewModel.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onForgotPasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel.passwordErrorLabel
        flag 2 (0x4L): viewModel.usernameErrorLabel
        flag 3 (0x8L): authorizationViewModel.serverErrorVisibility
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): authorizationViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): authorizationViewModel.serverErrorVisibility ? View.VISIBLE : View.GONE (false branch)
        flag 10 (0x400L): authorizationViewModel.serverErrorVisibility ? View.VISIBLE : View.GONE (true branch)
        flag 11 (0x800L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE (false branch)
        flag 12 (0x1000L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE (true branch)
        flag 13 (0x2000L): !viewModel.loaderVisibility (false branch)
        flag 14 (0x4000L): !viewModel.loaderVisibility (true branch)
    flag mapping end*/
}
