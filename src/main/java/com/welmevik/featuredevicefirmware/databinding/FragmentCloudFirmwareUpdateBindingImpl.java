/*
 * Binds the cloud firmware update screen's views to a listener, a view-state object and a view
 * model, and keeps them in step as their LiveData values change. The public constructor gathers
 * the inflated views into a 15-slot array, with the included button layout's binding at slot 8,
 * then calls invalidateAll so the first pass fills every view. Setters and LiveData change
 * callbacks each OR one bit into the shared mDirtyFlags mask under the object lock and ask for a
 * rebind. executeBindings then takes and clears that mask, re-reads only the sources whose bits
 * are set, re-registers the LiveData it reads, and pushes visibility, progress and button state
 * into the views and the included button binding.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.View;

import com.welmevik.consumer.R;

/**
 * Each bindable source owns one bit of mDirtyFlags (bits 0 to 14). The bits 15 to 26 listed in the
 * flag mapping exist only in executeBindings' local copy.
 */
public final class FragmentCloudFirmwareUpdateBindingImpl extends FragmentCloudFirmwareUpdateBinding  {

    /**
     * Describes the one included layout: the button layout nested inside the container in slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count (indices 0 to 14) that mapBindings fills, and it must match
        // the count passed in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Parent index 1 is the LinearLayout. Its included button layout's binding object is
        // stored in slot 8 of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"cloud_firmware_buttons"},
            new int[] {8},
            new int[] {R.layout.cloud_firmware_buttons});
        // Views found by id rather than by binding tag, each given a fixed slot from 9 to 14 that
        // the private constructor casts and hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.databinding.ktx.R.id.title, 9);
        sViewsWithIds.put(2131362844, 10);
        sViewsWithIds.put(2131363023, 11);
        sViewsWithIds.put(2131362480, 12);
        sViewsWithIds.put(2131362010, 13);
        sViewsWithIds.put(2131362313, 14);
    }

    /**
     * mapBindings walks the view tree under root and returns an Object[15] indexed by the slot
     * numbers set up in the static block.
     */
    public FragmentCloudFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable slots, matching localFieldId 0 to 10 used
     * by onFieldChange and updateLiveDataRegistration. The casts must follow the superclass's
     * parameter order, and a mismatched slot fails with ClassCastException here.
     */
    private FragmentCloudFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Links the included button binding to this one, so its pending state is counted by
        // hasPendingBindings and its bindings run from executeBindingsOn.
        setContainedBinding(this.buttonLayout);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Clears the marker tags that mapBindings used to find each bound view, so no binding
        // marker stays on the views afterwards.
        this.progress.setTag(null);
        this.progressBar.setTag(null);
        this.status.setTag(null);
        this.titleWarning.setTag(null);
        this.txvStatus.setTag(null);
        this.warning.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings sees a complete
        // object and refreshes everything.
        invalidateAll();
    }

    /**
     * Assigns bit 14 rather than ORing it. Every mask tested in executeBindings contains 0x4000,
     * so this single bit makes every branch run and any other pending bits add nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included button binding is invalidated as well, so a full refresh also redraws the
        // nested buttons.
        buttonLayout.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included button binding
     * reports its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id outside the three listed, leaving state untouched. A value of the
     * wrong type for a known id throws ClassCastException from the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Starts true and is cleared only in the final else branch, so it ends true exactly when
        // one of the three setters ran.
        boolean variableSet = true;
        // variable ids: 19 = listener, 45 = viewState, 44 = viewModel
        if (19 == variableId) {
            setListener((com.welmevik.core.utils.IButtonListener) variable);
        }
        else if (45 == variableId) {
            setViewState((com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 11. Only the listener push in executeBindings (mask 0x4800) tests it, so swapping
     * the listener leaves the views alone.
     */
    @Override
    public final void setListener(com.welmevik.core.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Done under the lock because executeBindings reads and clears mDirtyFlags under the
            // same monitor, possibly from another thread.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(19);
        // Requests a rebind after the bit is set, so the scheduled pass is sure to see the change.
        super.requestRebind();
    }
    /**
     * Sets bit 12, which is part of every viewState mask (0x5002 to 0x5200). A new view-state
     * object therefore makes every viewState-driven view be re-read and re-registered.
     */
    @Override
    public final void setViewState(com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Sets bit 13, which every viewModel mask (0x6001, 0x6080, 0x6400) contains. Progress, loader
     * visibility and enablement are re-read from the new view model.
     */
    @Override
    public final void setViewModel(com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included button binding, so its own LiveData observers follow
     * the same lifecycle as this one's.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration.
     * For example, a change in viewState.statusVisibility arrives as slot 4 and sets bit 0x10.
     * Returns true only when a bit was set, and any other slot is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewStateWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewStatePositiveButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewStateProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewStateStatusVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewStateTxvStatusVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeButtonLayout((com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding) object, fieldId);
            case 7 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewStateTitleWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewStateCancelButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slot numbers other than 0 to 10 are not registered by this binding, so they report no
        // change.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Bit 0 is tested only by mask 0x6001, so a progress change re-reads just
        // viewModel.progress and calls setProgress.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateWarningVisibility, int fieldId) {
        // Bit 1 feeds mask 0x5002: the warning view's visibility is recomputed and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePositiveButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStatePositiveButtonVisibility, int fieldId) {
        // Bit 2 feeds mask 0x5004, which forwards the raw Boolean to the button layout's
        // positive-button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateProgressVisibility, int fieldId) {
        // Bit 3 feeds mask 0x5008, which updates the visibility of the progress view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateStatusVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateStatusVisibility, int fieldId) {
        // Bit 4 feeds mask 0x5010, which switches the status view between VISIBLE and INVISIBLE.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateTxvStatusVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateTxvStatusVisibility, int fieldId) {
        // Bit 5 feeds mask 0x5020, which switches the txvStatus view between VISIBLE and GONE.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLayout(com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding ButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Bit 7 feeds mask 0x6080, which shows or hides progressBar.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateTitleWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateTitleWarningVisibility, int fieldId) {
        // Bit 8 feeds mask 0x5100, which switches titleWarning between VISIBLE and INVISIBLE.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateCancelButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewStateCancelButtonVisibility, int fieldId) {
        // Bit 9 feeds mask 0x5200, which forwards the cancel value as the negative button's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        // Bit 10 feeds mask 0x6400, which forwards the value as the positive button's enabled
        // state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind. Every value is computed first and every view is written
     * afterwards, each write guarded by the same mask as the read that fed it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives during this pass
        // sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so one pass works on a single consistent set even if a
        // setter runs concurrently.
        com.welmevik.core.utils.IButtonListener listener = mListener;
        com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates viewState = mViewState;
        com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel viewModel = mViewModel;
        int viewStateWarningVisibilityViewGoneViewVisible = 0;
        java.lang.Boolean viewStatePositiveButtonVisibilityGetValue = null;
        int viewStateProgressVisibilityViewGoneViewVisible = 0;
        int viewStateStatusVisibilityViewInvisibleViewVisible = 0;
        int viewStateTxvStatusVisibilityViewGoneViewVisible = 0;
        int viewStateTitleWarningVisibilityViewInvisibleViewVisible = 0;
        java.lang.Boolean viewStateCancelButtonVisibilityGetValue = null;
        int viewModelProgressGetValue = 0;
        int viewModelLoaderVisibilityViewGoneViewVisible = 0;
        java.lang.Boolean viewModelIsEnabledGetValue = null;

        // 0x533e combines bit 14 (invalidate all), bit 12 (viewState), bit 9, bit 8 and bits 1 to
        // 5. A single check skips every viewState read when none of them changed.
        if ((dirtyFlags & 0x533eL) != 0) {

                // 0x5002 matches on bit 1, bit 12 or bit 14. Changing only viewModel.progress
                // (0x1) skips this block.
                if ((dirtyFlags & 0x5002L) != 0) {
                    // read viewState.warningVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateWarningVisibility = null;
                    if (viewState != null) {
                        viewStateWarningVisibility = viewState.warningVisibility;
                    }
                    // Moves observer slot 1 to the current LiveData. A replaced viewState drops
                    // its old observer, and a null viewState leaves the slot with nothing
                    // observed.
                    updateLiveDataRegistration(1, viewStateWarningVisibility);

                    java.lang.Boolean viewStateWarningVisibilityGetValue = null;
                    if (viewStateWarningVisibility != null) {
                        viewStateWarningVisibilityGetValue = viewStateWarningVisibility.getValue();
                    }
                    // safeUnbox maps a null Boolean to false. A missing viewState, or a LiveData
                    // holding no value yet, therefore hides the warning (GONE).
                    boolean viewStateWarningVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewStateWarningVisibilityGetValue);
                    if((dirtyFlags & 0x5002L) != 0) {
                        if(viewStateWarningVisible) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // safeUnbox(viewState.warningVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateWarningVisibilityViewGoneViewVisible = ((viewStateWarningVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                    // read viewState.positiveButtonVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStatePositiveButtonVisibility = null;
                    if (viewState != null) {
                        viewStatePositiveButtonVisibility = viewState.positiveButtonVisibility;
                    }
                    // Unlike the other visibility values, this one stays a possibly-null Boolean
                    // and is passed to the button layout as is, with no conversion to a View
                    // constant.
                    updateLiveDataRegistration(2, viewStatePositiveButtonVisibility);

                    if (viewStatePositiveButtonVisibility != null) {
                        viewStatePositiveButtonVisibilityGetValue = viewStatePositiveButtonVisibility.getValue();
                    }
                }
                if ((dirtyFlags & 0x5008L) != 0) {
                    // read viewState.progressVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateProgressVisibility = null;
                    if (viewState != null) {
                        viewStateProgressVisibility = viewState.progressVisibility;
                    }
                    // Slot 3 is observed here, which is how later progressVisibility changes come
                    // back through onFieldChange case 3.
                    updateLiveDataRegistration(3, viewStateProgressVisibility);

                    java.lang.Boolean viewStateProgressVisibilityGetValue = null;
                    if (viewStateProgressVisibility != null) {
                        viewStateProgressVisibilityGetValue = viewStateProgressVisibility.getValue();
                    }
                    // A null value becomes false, so the progress view defaults to GONE.
                    boolean viewStateProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewStateProgressVisibilityGetValue);
                    if((dirtyFlags & 0x5008L) != 0) {
                        if(viewStateProgressVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // safeUnbox(viewState.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateProgressVisibilityViewGoneViewVisible = ((viewStateProgressVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x5010L) != 0) {
                    // read viewState.statusVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateStatusVisibility = null;
                    if (viewState != null) {
                        viewStateStatusVisibility = viewState.statusVisibility;
                    }
                    updateLiveDataRegistration(4, viewStateStatusVisibility);

                    java.lang.Boolean viewStateStatusVisibilityGetValue = null;
                    if (viewStateStatusVisibility != null) {
                        viewStateStatusVisibilityGetValue = viewStateStatusVisibility.getValue();
                    }
                    // Status uses INVISIBLE rather than GONE, so it keeps its layout space when
                    // hidden and surrounding views do not shift.
                    boolean viewStateStatusVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewStateStatusVisibilityGetValue);
                    if((dirtyFlags & 0x5010L) != 0) {
                        if(viewStateStatusVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // safeUnbox(viewState.statusVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewStateStatusVisibilityViewInvisibleViewVisible = ((viewStateStatusVisible) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x5020L) != 0) {
                    // read viewState.txvStatusVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateTxvStatusVisibility = null;
                    if (viewState != null) {
                        viewStateTxvStatusVisibility = viewState.txvStatusVisibility;
                    }
                    // Registers slot 5. Its value becomes VISIBLE or GONE for txvStatus.
                    updateLiveDataRegistration(5, viewStateTxvStatusVisibility);

                    java.lang.Boolean viewStateTxvStatusVisibilityGetValue = null;
                    if (viewStateTxvStatusVisibility != null) {
                        viewStateTxvStatusVisibilityGetValue = viewStateTxvStatusVisibility.getValue();
                    }
                    boolean viewStateTxvStatusVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewStateTxvStatusVisibilityGetValue);
                    if((dirtyFlags & 0x5020L) != 0) {
                        if(viewStateTxvStatusVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // safeUnbox(viewState.txvStatusVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewStateTxvStatusVisibilityViewGoneViewVisible = ((viewStateTxvStatusVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x5100L) != 0) {
                    // read viewState.titleWarningVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateTitleWarningVisibility = null;
                    if (viewState != null) {
                        viewStateTitleWarningVisibility = viewState.titleWarningVisibility;
                    }
                    updateLiveDataRegistration(8, viewStateTitleWarningVisibility);

                    java.lang.Boolean viewStateTitleWarningVisibilityGetValue = null;
                    if (viewStateTitleWarningVisibility != null) {
                        viewStateTitleWarningVisibilityGetValue = viewStateTitleWarningVisibility.getValue();
                    }
                    // Like status, the title warning uses INVISIBLE, so hiding it keeps its space
                    // in the layout.
                    boolean viewStateTitleWarningVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewStateTitleWarningVisibilityGetValue);
                    if((dirtyFlags & 0x5100L) != 0) {
                        if(viewStateTitleWarningVisible) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // safeUnbox(viewState.titleWarningVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewStateTitleWarningVisibilityViewInvisibleViewVisible = ((viewStateTitleWarningVisible) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x5200L) != 0) {
                    // read viewState.cancelButtonVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewStateCancelButtonVisibility = null;
                    if (viewState != null) {
                        viewStateCancelButtonVisibility = viewState.cancelButtonVisibility;
                    }
                    // Registers slot 9. The cancel value, possibly null, is later sent unconverted
                    // as the negative button's visibility.
                    updateLiveDataRegistration(9, viewStateCancelButtonVisibility);

                    if (viewStateCancelButtonVisibility != null) {
                        viewStateCancelButtonVisibilityGetValue = viewStateCancelButtonVisibility.getValue();
                    }
                }
        }
        // 0x6481 combines bit 14, bit 13 (viewModel), bit 10, bit 7 and bit 0. It gates every read
        // from the view model.
        if ((dirtyFlags & 0x6481L) != 0) {

                if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel.progress
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
                    if (viewModel != null) {
                        // The view model exposes LiveData through methods, whereas viewState is
                        // read through fields.
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateLiveDataRegistration(0, viewModelProgress);

                    java.lang.Integer viewModelProgressValue = null;
                    if (viewModelProgress != null) {
                        viewModelProgressValue = viewModelProgress.getValue();
                    }
                    // An absent progress value is bound as 0. For example, a null viewModel sets
                    // the progress view to 0.
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue);
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel.loaderVisibility
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
                    if (viewModel != null) {
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Registers slot 7, which routes later loader changes to onFieldChange case 7.
                    updateLiveDataRegistration(7, viewModelLoaderVisibility);

                    java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
                    if (viewModelLoaderVisibility != null) {
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }
                    // Null becomes false, so progressBar is GONE until the view model reports
                    // true.
                    boolean viewModelLoaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                    if((dirtyFlags & 0x6080L) != 0) {
                        if(viewModelLoaderVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewGoneViewVisible = ((viewModelLoaderVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel.isEnabled
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnabled = null;
                    if (viewModel != null) {
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                    // Registers slot 10. The Boolean value, possibly null, is later passed on as
                    // the positive button's enabled state.
                    updateLiveDataRegistration(10, viewModelIsEnabled);

                    if (viewModelIsEnabled != null) {
                        viewModelIsEnabledGetValue = viewModelIsEnabled.getValue();
                    }
                }
        }

        // The listener is pushed only when it was set (bit 11) or on a full refresh (bit 14).
        if ((dirtyFlags & 0x4800L) != 0) {
                this.buttonLayout.setListener(listener);
        }
        // The button captions depend on no variable, so they are loaded from the root view's
        // resources only on a full refresh.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.buttonLayout.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
                this.buttonLayout.setPositiveButtonText(getRoot().getResources().getString(R.string.update));
        }
        // Shares mask 0x5200 with the read above, so viewStateCancelButtonVisibilityGetValue was
        // computed in this same pass.
        if ((dirtyFlags & 0x5200L) != 0) {
                this.buttonLayout.setNegativeButtonVisibility(viewStateCancelButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                this.buttonLayout.setPositiveButtonEnable(viewModelIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
                this.buttonLayout.setPositiveButtonVisibility(viewStatePositiveButtonVisibilityGetValue);
        }
        // Only the progress value is written here. Its visibility is handled separately under mask
        // 0x5008.
        if ((dirtyFlags & 0x6001L) != 0) {
                this.progress.setProgress(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
                this.progress.setVisibility(viewStateProgressVisibilityViewGoneViewVisible);
        }
        // progressBar is driven by the view model, whereas the progress view's visibility comes
        // from viewState.
        if ((dirtyFlags & 0x6080L) != 0) {
                this.progressBar.setVisibility(viewModelLoaderVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
                this.status.setVisibility(viewStateStatusVisibilityViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
                this.titleWarning.setVisibility(viewStateTitleWarningVisibilityViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
                this.txvStatus.setVisibility(viewStateTxvStatusVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
                this.warning.setVisibility(viewStateWarningVisibilityViewGoneViewVisible);
        }
        // Runs after all the setters on buttonLayout above, so the nested buttons apply those
        // values in this same pass.
        executeBindingsOn(buttonLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewState.warningVisibility
        flag 2 (0x4L): viewState.positiveButtonVisibility
        flag 3 (0x8L): viewState.progressVisibility
        flag 4 (0x10L): viewState.statusVisibility
        flag 5 (0x20L): viewState.txvStatusVisibility
        flag 6 (0x40L): buttonLayout
        flag 7 (0x80L): viewModel.loaderVisibility
        flag 8 (0x100L): viewState.titleWarningVisibility
        flag 9 (0x200L): viewState.cancelButtonVisibility
        flag 10 (0x400L): viewModel.isEnabled
        flag 11 (0x800L): listener
        flag 12 (0x1000L): viewState
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): !safeUnbox(viewState.progressVisibility.getValue())
        flag 16 (0x10000L): safeUnbox(viewState.progressVisibility.getValue())
        flag 17 (0x20000L): !safeUnbox(viewState.statusVisibility.getValue())
        flag 18 (0x40000L): safeUnbox(viewState.statusVisibility.getValue())
        flag 19 (0x80000L): !safeUnbox(viewState.txvStatusVisibility.getValue())
        flag 20 (0x100000L): safeUnbox(viewState.txvStatusVisibility.getValue())
        flag 21 (0x200000L): !safeUnbox(viewModel.loaderVisibility.getValue())
        flag 22 (0x400000L): safeUnbox(viewModel.loaderVisibility.getValue())
        flag 23 (0x800000L): !safeUnbox(viewState.warningVisibility.getValue())
        flag 24 (0x1000000L): safeUnbox(viewState.warningVisibility.getValue())
        flag 25 (0x2000000L): !safeUnbox(viewState.titleWarningVisibility.getValue())
        flag 26 (0x4000000L): safeUnbox(viewState.titleWarningVisibility.getValue())
    flag mapping end*/
}
