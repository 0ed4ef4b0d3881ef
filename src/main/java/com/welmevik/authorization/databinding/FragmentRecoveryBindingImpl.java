/*
 * Binds the password-recovery screen to an IRecoveryViewModel, with view-model changes flowing to
 * the views and typed text and clicks flowing back. The constructor maps the inflated views into
 * an array, clears their tags, marks the binding dirty and requests a rebind. setViewModel and the
 * LiveData change callbacks record what changed as bits in mDirtyFlags. executeBindings takes a
 * snapshot of those bits, reads only the affected LiveData, re-registers observers on them and
 * pushes the values to the views. Text typed into the email field is written back to
 * viewModel.email, and a reset click calls onRecoveryButtonClicked.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.consumer.R;

public final class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that carry no binding expression to slots 5 to 11 of the
        // bindings array that mapBindings fills. Slots 0 to 4 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevik.consumer.R.id.emailInputLayout, 5);
        sViewsWithIds.put(com.welmevik.consumer.R.id.textIntro, 6);
        sViewsWithIds.put(com.welmevik.consumer.R.id.emailResetHelpLinearLayout, 7);
        sViewsWithIds.put(com.welmevik.consumer.R.id.helpTextView, 8);
        sViewsWithIds.put(com.welmevik.consumer.R.id.aboutTextView, 9);
        sViewsWithIds.put(com.welmevik.consumer.R.id.emailResetAndErrorView, 10);
        sViewsWithIds.put(com.welmevik.consumer.R.id.emailErrorView, 11);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Progress bar whose visibility follows viewModel.loaderVisibility.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView4;
    /**
     * Click callback for btnReset, created with source id 1 in the constructor.
     */
    @Nullable
    public final OnClickListener mCallback13;
    // listeners
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes and copies the current text into
        // viewModel.email.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            // When the view model or its email LiveData is null, the typed text is dropped and
            // nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the value makes the email observer set bit 0x8. The following
                    // setText call sees unchanged text and returns early, so the two directions do
                    // not loop.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of binding slots (indexes 0 to 11) that mapBindings allocates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields. It matches localFieldId 0 to 3 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        // Clearing the layout's binding tags leaves the views' tags free for other use.
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.btnReset.setTag(null);
        this.emailEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, yet every mask tested in executeBindings
                // includes 0x20, so every branch runs. For example, 0x20 & 0x31 is nonzero, so the
                // loader state is read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the binding id of the viewModel variable
        if (44 == variableId) {
            setViewModel((com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel) variable);
        }
        else {
            // Any variable id other than 44 is reported as not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel ViewModel) {
        // The field is assigned before the flag is set so that a rebind triggered afterwards reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks in executeBindings, so a new view model causes
            // all four LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        // Schedules executeBindings to run instead of binding immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. Returning false for
        // unknown slots means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only a fieldId of 0 counts as a change. The method sets this LiveData's dirty bit and
        // returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailError = null;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        int viewModelMessageVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelLoaderVisibilityGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        boolean viewModelLoaderVisibilityGetValueBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMessageVisibility = null;
        java.lang.Boolean viewModelMessageVisibilityGetValue = null;
        boolean viewModelMessageVisibilityGetValueBoolean = false;

        // 0x3f covers flags 0 to 5: the four LiveData, the view model and the initial bind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines loaderVisibility (0x1), viewModel (0x10) and initial bind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Replaces the observer in slot 0. With a null LiveData, slot 0 observes
                    // nothing.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // A null view model, LiveData or value unboxes to false, so the loader counts
                    // as hidden.
                    viewModelLoaderVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoaderVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // Example: loaderVisibility true gives the progress bar VISIBLE and
                    // viewModelLoaderVisibilityGetValueBooleanFalse false, which disables the
                    // reset button and the email field while loading.
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
                    viewModelLoaderVisibilityGetValueBooleanFalse = (viewModelLoaderVisibilityGetValueBoolean) == (false);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoaderVisibilityGetValueBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x32 combines emailError, viewModel and initial bind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(1, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }
            }
            // 0x34 combines messageVisibility, viewModel and initial bind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageVisibility
                        viewModelMessageVisibility = viewModel.getMessageVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMessageVisibility);


                    if (viewModelMessageVisibility != null) {
                        // read viewModel.messageVisibility.getValue()
                        viewModelMessageVisibilityGetValue = viewModelMessageVisibility.getValue();
                    }


                    viewModelMessageVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageVisibilityGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelMessageVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // The mapping is inverted. When the message is visible (true), the reset
                    // button and the email input are set to GONE. False or null shows them.
                    viewModelMessageVisibilityViewGONEViewVISIBLE = ((viewModelMessageVisibilityGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x38 combines email, viewModel and initial bind.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
        }
        // 0x20 comes only from invalidateAll and the initial all-ones value, so the listener, the
        // hint and the watcher are installed at those times and not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnReset.setOnClickListener(mCallback13);
            this.emailEditText.setHint(this.emailEditText.getResources().getString(R.string.login_username_hint));
            // All three plain callbacks are null. Only the inverse listener is attached, which
            // routes edits into viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnReset.setVisibility(viewModelMessageVisibilityViewGONEViewVISIBLE);
            this.emailEditText.setVisibility(viewModelMessageVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnReset.setEnabled(viewModelLoaderVisibilityGetValueBooleanFalse);
            this.mboundView2.setEnabled(viewModelLoaderVisibilityGetValueBooleanFalse);
            this.mboundView4.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null email value is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the emailError value, which may be null, to the TextInputLayout through the
            // project's setErrorLabel adapter.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.emailEditText, viewModelEmailErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel viewModel = mViewModel;



        // The view model is read into a local once, so the null check and the call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not consulted because this binding creates only one click callback.
            viewModel.onRecoveryButtonClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel.emailError
        flag 2 (0x4L): viewModel.messageVisibility
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bind
        flag 6 (0x40L): viewModel.messageVisibility is false
        flag 7 (0x80L): viewModel.messageVisibility is true
        flag 8 (0x100L): viewModel.loaderVisibility is false
        flag 9 (0x200L): viewModel.loaderVisibility is true
        flag 10 (0x400L): !viewModel.loaderVisibility is false
        flag 11 (0x800L): !viewModel.loaderVisibility is true
    flag mapping end*/
}
