/*
 * Drives the progress bar of the schedule-mode settings screen from the view model's
 * progress-visibility LiveData. setViewModel stores the view model and marks it dirty.
 * executeBindings then reads the LiveData, registers it as observed field 0, and turns its value
 * into VISIBLE or GONE. Each LiveData update comes back through onFieldChange, which sets bit 0,
 * so the next pass repeats the read.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentScheduleModeSettingsBindingImpl extends FragmentScheduleModeSettingsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps one layout view id to slot 2, the list passed first to the base class. The progress
        // bar in slot 1 is not in this table and has its tag cleared below, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362491, 2);
    }

    public FragmentScheduleModeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentScheduleModeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the progress-visibility LiveData at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone means a full refresh and lies inside the 0x7 mask used by
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 44 goes through setViewModel; any other id returns false and changes
        // nothing, and an object of the wrong type throws ClassCastException at the cast.
        if (44 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel) {
        // The view model itself is not observed; only its LiveData is, once executeBindings reads
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies on id 44, the same id setVariable dispatches on, before the rebind is
        // requested.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local id other than 0 returns false.
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits that onFieldChange sets during this pass stay in
        // mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel viewModel = mViewModel;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;

        // Any of flags 0, 1 or 2 reruns the read: a changed LiveData value, a new view model, or a
        // full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Re-registers on every pass, so a replaced view model or LiveData is observed
                // from then on and the previous one is dropped; null removes the registration.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                // A null view model, LiveData or value each give false through safeUnbox, and so
                // GONE.
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue)
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
                // Branch flags are written only to the local snapshot: flag 4 for VISIBLE, flag 3
                // for GONE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: the LiveData posts false, onFieldChange sets 0x1, this mask matches, and the
        // bar is set to View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
