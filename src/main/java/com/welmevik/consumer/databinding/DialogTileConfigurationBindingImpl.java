/*
 * Connects a tile-configuration dialog's views to an ITileConfigurationViewModel. Eight LiveData
 * values from the view model control which sections are shown, the loader, the error row, the name
 * field's text and two spinner positions. Edits to the name field and spinner selections are
 * written back into the view model's MutableLiveData. setViewModel, invalidateAll and LiveData
 * change notifications (through onFieldChange) set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Three button clicks pass through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards them to the view model; until a view model is set,
 * clicks and edits are dropped.
 */
package com.welmevik.consumer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

/**
 * Implements OnClickListener.Listener so each wrapped click listener created in the constructor
 * reports back here with its own source id.
 */
public final class DialogTileConfigurationBindingImpl extends DialogTileConfigurationBinding implements com.welmevik.consumer.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.ProgressBar mboundView14;
    /**
     * Name field: executeBindings writes viewModel.name into it and shows or hides it with
     * mainFrameVisibility, and the text watcher attached on a full rebind copies edits back.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Row shown and hidden together with rightHandText by rightVisibility; nothing else is bound
     * to it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView9;
    // click callbacks
    @Nullable
    public final com.welmevik.consumer.generated.callback.OnClickListener mCallback9;
    /**
     * mCallback7 (source id 1) is attached to materialButton4, mCallback8 (id 2) to
     * appCompatButton2 and mCallback9 (id 3) to materialButton3; the id picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final com.welmevik.consumer.generated.callback.OnClickListener mCallback8;
    @Nullable
    public final com.welmevik.consumer.generated.callback.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached to mboundView4 on a full rebind: takes the field's
        // current text as a String and stores it in viewModel.name, dropping it when the view
        // model or its name LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the value notifies this binding through slot 7, which sets flag 0x80
                    // so the next executeBindings writes the text back into mboundView4; the text
                    // adapter leaves the field alone when the text is already equal, which keeps
                    // the round trip from looping.
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs from the item-selected listener on spinnerLeftReading: copies the selected position
     * into viewModel.leftSelectedPosition, or drops it when the view model or the LiveData is
     * null.
     */
    public androidx.databinding.InverseBindingListener spinnerLeftReadingandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.leftSelectedPosition.getValue().intValue()
            //         is viewModel.leftSelectedPosition.setValue(callbackArg_0)
            int callbackArg_0 = spinnerLeftReading.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel.leftSelectedPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLeftSelectedPosition = null;
            // viewModel.leftSelectedPosition != null
            boolean viewModelLeftSelectedPositionJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLeftSelectedPosition = viewModel.getLeftSelectedPosition();

                viewModelLeftSelectedPositionJavaLangObjectNull = (viewModelLeftSelectedPosition) != (null);
                if (viewModelLeftSelectedPositionJavaLangObjectNull) {




                    // The int is boxed to an Integer; this binding sees it through slot 6 (flag
                    // 0x40), and the next bind finds the spinner already at that position, so the
                    // adapter leaves it alone.
                    viewModelLeftSelectedPosition.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for spinnerRightReading and viewModel.rightSelectedPosition, which the binding
     * watches in slot 3 (flag 0x8).
     */
    public androidx.databinding.InverseBindingListener spinnerRightReadingandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rightSelectedPosition.getValue().intValue()
            //         is viewModel.rightSelectedPosition.setValue(callbackArg_0)
            int callbackArg_0 = spinnerRightReading.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel.rightSelectedPosition != null
            boolean viewModelRightSelectedPositionJavaLangObjectNull = false;
            // viewModel.rightSelectedPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRightSelectedPosition = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel viewModel = mViewModel;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRightSelectedPosition = viewModel.getRightSelectedPosition();

                viewModelRightSelectedPositionJavaLangObjectNull = (viewModelRightSelectedPosition) != (null);
                if (viewModelRightSelectedPositionJavaLangObjectNull) {




                    viewModelRightSelectedPosition.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;


    /**
     * mapBindings walks the root and collects 15 views into an array by binding index, with no
     * include layouts and no views looked up by id alone; index 0 is the root ConstraintLayout and
     * index 14 the ProgressBar.
     */
    public DialogTileConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }
    private DialogTileConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 8 is the number of observed fields, matching the LiveData slots 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange; each view is cast from the array index
        // mapBindings gave it.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags only serve mapBindings to find the views, so each bound view's tag is
        // cleared once it has been collected.
        this.appCompatButton2.setTag(null);
        this.errorMessageTextView.setTag(null);
        this.leftHandTextView.setTag(null);
        this.materialButton3.setTag(null);
        this.materialButton4.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // mboundView14 is the ProgressBar that loaderVisibility shows and hides.
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rightHandText.setTag(null);
        this.spinnerLeftReading.setTag(null);
        this.spinnerLeftReadingLayout.setTag(null);
        this.spinnerRightReading.setTag(null);
        this.tileNameEditText.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.welmevik.consumer.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.welmevik.consumer.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.welmevik.consumer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; no view gets data or listeners until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x200, the full-rebind bit: it alone attaches the
                // listeners and static strings, and because it is part of every section mask
                // (0x301 through 0x380) it also makes every LiveData section run.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a LiveData slot, the view model or a full rebind,
            // means executeBindings has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the only variable id this binding takes, and it goes to setViewModel; any other id
        // returns false so the caller knows the value was not used.
        if (44 == variableId) {
            setViewModel((com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every section mask, so a new view model makes executeBindings
            // re-read all eight LiveData values and move each observer to the new ones; the
            // listeners set under 0x200 stay as they are.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 44 changed, then schedules the rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; each
        // slot owns the bit 1 shifted left by the slot number, for example slot 3 owns 0x8. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainFrameVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRightVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRightSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLeftSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainFrameVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMainFrameVisibility, int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is the bit set and true returned,
        // which makes the binding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (0x8) also fires when the right spinner's own selection is written back through its
     * inverse listener.
     */
    private boolean onChangeViewModelRightSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRightSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (0x10) feeds two outputs, the ProgressBar and the enabled state of appCompatButton2.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (0x40) likewise fires after each selection on the left spinner.
     */
    private boolean onChangeViewModelLeftSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLeftSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (0x80) also fires after each edit in mboundView4, since the text watcher writes into
     * this LiveData.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag bits 0x1 to 0x80 stand for LiveData slots 0 to 7, 0x100 for the view model and 0x200
     * for a full rebind. Each section below re-reads one LiveData when its own bit, 0x100 or 0x200
     * is set, and the view writes at the end use the same masks. Example: only
     * leftSelectedPosition changes, so the flags are 0x40; of all the masks only 0x340 matches,
     * and spinnerLeftReading is the only view updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that lands while views are being
        // written sets new bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; when it is null every LiveData local stays null, each slot
        // is unregistered and every view gets its default.
        com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLeftSelectedPositionGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMainFrameVisibility = null;
        int viewModelLeftSelectedPositionGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLeftVisibility = null;
        boolean viewModelLeftVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRightSelectedPosition = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorMessageVisibility = null;
        int viewModelRightVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelLoaderVisibilityGetValue = false;
        boolean viewModelMainFrameVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Integer viewModelRightSelectedPositionGetValue = null;
        int viewModelErrorMessageVisibilityViewGONEViewVISIBLE = 0;
        int viewModelRightSelectedPositionGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRightVisibility = null;
        boolean viewModelErrorMessageVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLeftSelectedPosition = null;
        boolean viewModelRightVisibilityGetValue = false;
        int viewModelMainFrameVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        int viewModelLoaderVisibilityViewVISIBLE = 0;
        boolean viewModelLoaderVisibilityNot = false;
        int viewModelLeftVisibilityViewGONEViewVISIBLE = 0;

        // 0x3ff covers all ten input bits; with none of them set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainFrameVisibility
                        viewModelMainFrameVisibility = viewModel.getMainFrameVisibility();
                    }
                    // Registration is repeated on every pass: a different LiveData moves the slot
                    // 0 observer to it, and null removes the observer.
                    updateLiveDataRegistration(0, viewModelMainFrameVisibility);


                    // safeUnbox turns a null Boolean into false, so a missing value hides the main
                    // frame with GONE.
                    if (viewModelMainFrameVisibility != null) {
                        // read viewModel.mainFrameVisibility.getValue()
                        viewModelMainFrameVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainFrameVisibility.getValue());
                    }
                    // if (viewModel.mainFrameVisibility.getValue())
                    if((dirtyFlags & 0x301L) != 0) {
                        // These branch bits are set on the local copy only; mDirtyFlags is not
                        // changed by them.
                        if(viewModelMainFrameVisibilityGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // val viewModelMainFrameVisibilityViewGONEViewVISIBLE = (viewModel.mainFrameVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMainFrameVisibilityViewGONEViewVISIBLE = viewModelMainFrameVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Left section: true makes leftHandTextView and spinnerLeftReadingLayout VISIBLE,
            // false or null makes them GONE.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftVisibility
                        viewModelLeftVisibility = viewModel.getLeftVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelLeftVisibility);


                    if (viewModelLeftVisibility != null) {
                        // read viewModel.leftVisibility.getValue()
                        viewModelLeftVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftVisibility.getValue());
                    }
                    // if (viewModel.leftVisibility.getValue())
                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelLeftVisibilityGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // val viewModelLeftVisibilityViewGONEViewVISIBLE = (viewModel.leftVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLeftVisibilityViewGONEViewVISIBLE = viewModelLeftVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Right section: the same rule for mboundView9 and rightHandText, through slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightVisibility
                        viewModelRightVisibility = viewModel.getRightVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelRightVisibility);


                    if (viewModelRightVisibility != null) {
                        // read viewModel.rightVisibility.getValue()
                        viewModelRightVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightVisibility.getValue());
                    }
                    // if (viewModel.rightVisibility.getValue())
                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelRightVisibilityGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // val viewModelRightVisibilityViewGONEViewVISIBLE = (viewModel.rightVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRightVisibilityViewGONEViewVISIBLE = viewModelRightVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightSelectedPosition
                        viewModelRightSelectedPosition = viewModel.getRightSelectedPosition();
                    }
                    updateLiveDataRegistration(3, viewModelRightSelectedPosition);


                    // A null LiveData or null value unboxes to 0, so the right spinner is moved to
                    // its first item.
                    if (viewModelRightSelectedPosition != null) {
                        // read viewModel.rightSelectedPosition.getValue()
                        viewModelRightSelectedPositionGetValue = viewModelRightSelectedPosition.getValue();
                    }


                    // read viewModel.rightSelectedPosition.getValue().intValue()
                    viewModelRightSelectedPositionGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightSelectedPositionGetValue);
            }
            // One Boolean drives two outputs: true shows mboundView14 and disables
            // appCompatButton2, false or null hides it with GONE and enables the button.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibility.getValue());
                    }
                    // if (viewModel.loaderVisibility.getValue())
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelLoaderVisibilityGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // val viewModelLoaderVisibilityViewVISIBLE = (viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLE = viewModelLoaderVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                    // !viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityNot = !viewModelLoaderVisibilityGetValue;
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelLoaderVisibilityNot) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            // Error row: errorMessageTextView and materialButton3 appear together, through slot 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageVisibility
                        viewModelErrorMessageVisibility = viewModel.getErrorMessageVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessageVisibility);


                    if (viewModelErrorMessageVisibility != null) {
                        // read viewModel.errorMessageVisibility.getValue()
                        viewModelErrorMessageVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorMessageVisibility.getValue());
                    }
                    // if (viewModel.errorMessageVisibility.getValue())
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelErrorMessageVisibilityGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // val viewModelErrorMessageVisibilityViewGONEViewVISIBLE = (viewModel.errorMessageVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelErrorMessageVisibilityViewGONEViewVISIBLE = viewModelErrorMessageVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftSelectedPosition
                        viewModelLeftSelectedPosition = viewModel.getLeftSelectedPosition();
                    }
                    updateLiveDataRegistration(6, viewModelLeftSelectedPosition);


                    // As for the right spinner, a missing value becomes position 0.
                    if (viewModelLeftSelectedPosition != null) {
                        // read viewModel.leftSelectedPosition.getValue()
                        viewModelLeftSelectedPositionGetValue = viewModelLeftSelectedPosition.getValue();
                    }


                    // read viewModel.leftSelectedPosition.getValue().intValue()
                    viewModelLeftSelectedPositionGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftSelectedPositionGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(7, viewModelName);


                    // A null LiveData or value leaves the text null, and that null is still
                    // written to mboundView4.
                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Uses the same mask as the section that computed the loader values, so both locals are
        // filled whenever this runs.
        if ((dirtyFlags & 0x310L) != 0) {

                this.appCompatButton2.setEnabled(viewModelLoaderVisibilityNot);
                this.mboundView14.setVisibility(viewModelLoaderVisibilityViewVISIBLE);
        }
        // Only a full rebind attaches the click and change listeners and sets the hint and title
        // strings, so they are set once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Submit is appCompatButton2 (id 2); materialButton3 (id 3) and materialButton4 (id 1)
            // both lead to onBackClick.
            this.appCompatButton2.setOnClickListener(mCallback8);
            this.materialButton3.setOnClickListener(mCallback9);
            this.materialButton4.setOnClickListener(mCallback7);
            // Only the after-change hook is given, as the inverse listener that copies edits into
            // viewModel.name; the before and on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // The spinners get only the inverse listener, so a selection is copied into the view
            // model's position LiveData.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerLeftReading, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerLeftReadingandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerRightReading, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerRightReadingandroidSelectedItemPositionAttrChanged);
            // Hint and title come from string resources and do not depend on the view model.
            this.tileNameEditText.setHint(tileNameEditText.getResources().getString(R.string.title));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextView.getResources().getString(R.string.settings_dialog_title));
        }
        // Main frame: one GONE or VISIBLE value goes to the submit button, materialButton4, the
        // name field and the title.
        if ((dirtyFlags & 0x301L) != 0) {

            this.appCompatButton2.setVisibility(viewModelMainFrameVisibilityViewGONEViewVISIBLE);
            this.materialButton4.setVisibility(viewModelMainFrameVisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelMainFrameVisibilityViewGONEViewVISIBLE);
            this.titleTextView.setVisibility(viewModelMainFrameVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.errorMessageTextView.setVisibility(viewModelErrorMessageVisibilityViewGONEViewVISIBLE);
            this.materialButton3.setVisibility(viewModelErrorMessageVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.leftHandTextView.setVisibility(viewModelLeftVisibilityViewGONEViewVISIBLE);
            this.spinnerLeftReadingLayout.setVisibility(viewModelLeftVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView9.setVisibility(viewModelRightVisibilityViewGONEViewVISIBLE);
            this.rightHandText.setVisibility(viewModelRightVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerLeftReading, viewModelLeftSelectedPositionGetValueInt);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerRightReading, viewModelRightSelectedPositionGetValueInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.ITileConfigurationViewModel viewModel = mViewModel;



        // sourceId is the id each OnClickListener got in the constructor; a click with no view
        // model set does nothing.
        switch(sourceId) {
            // Id 3: materialButton3, shown with the error row.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick();
                }
                break;
            }
            // Id 2: appCompatButton2, which is disabled while the loader is shown.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick();
                }
                break;
            }
            // Id 1: materialButton4, shown with the main frame.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
}
