/*
 * Binds a weekly schedule root layout (progress bar, dots indicator, ViewPager2) to a view model,
 * and drives only the progress bar's visibility from the model's LiveData. Setting the view model,
 * or a value change in the observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, reads getProgressVisibility again and
 * re-registers it as observed field 0. It then maps the Boolean value to VISIBLE or GONE. The
 * indicator and pager are only looked up here, never bound.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentWeekScheduleRootBindingImpl extends FragmentWeekScheduleRootBinding {

    /**
     * Only two views are found by id, in slots 2 and 3. The progress bar in slot 1 is the bound
     * view whose tag the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363050, 2);
        sViewsWithIds.put(2131362815, 3);
    }

    public FragmentWeekScheduleRootBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentWeekScheduleRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields, matching the single
        // LiveData slot 0 used by updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the full-refresh bit 0x4 alone. The 0x7
                // mask in executeBindings includes it, so visibility is computed on the first
                // pass.
                mDirtyFlags = 0x4L;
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the only accepted variable id; an unknown id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (44 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which forces executeBindings to read its LiveData
            // again and move the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; no other slot exists, so
        // anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // fieldId 0 signals that the observed LiveData's value changed. Setting bit 0x1 and
        // returning true lets the base class schedule a rebind.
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
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetProgressVisibility1 = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 triggers a full recomputation, because visibility depends on
        // both the view model and its LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelGetProgressVisibility1 = viewModel.getProgressVisibility();
                }
                // Also called with null when there is no view model, which drops any earlier
                // registration in slot 0.
                updateLiveDataRegistration(0, viewModelGetProgressVisibility1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.value)
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(
                    viewModelGetProgressVisibility1 != null ? (java.lang.Boolean) viewModelGetProgressVisibility1.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox has already turned a missing view model, a missing LiveData or a null
                // value into false. For example, a LiveData holding null ends up as GONE below.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.value) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibility) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a true value the bar is VISIBLE. With false or null it is GONE, which also
            // removes it from the layout.
            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.progressVisibility.value ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.progressVisibility.value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
