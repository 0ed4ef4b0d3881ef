/*
 * Drives the device-list screen's loading state: the list and progress bar visibility follow a
 * Boolean LiveData exposed by the view model. setViewModel or setVariable stores the model and
 * sets a dirty bit, and changes of the observed LiveData arrive through onFieldChange and set
 * another. executeBindings later reads and clears all bits under the lock, re-registers the
 * LiveData and applies both visibilities. The dirty bits are 0x1 for a LiveData value change, 0x2
 * for a replaced view model and 0x4 for full invalidation, and any of them (mask 0x7) updates both
 * views.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.viewmodel.IDeviceListViewModel;

public final class FragmentDeviceListBindingImpl extends FragmentDeviceListBinding {

    /**
     * Pairs one view key with slot 3 of the bindings array, which the private constructor reads as
     * the TextView; slots 0 to 2 are the root, RecyclerView and ProgressBar cast below.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; after
     * that it is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362559, 3);
    }

    @SuppressWarnings("MagicNumber")
    public FragmentDeviceListBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // mapBindings fills an array of 4 slots, and the private constructor casts each slot to
        // its view type.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4,
                null,
                sViewsWithIds
        )
        );
    }

    private FragmentDeviceListBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // Local field count 1 gives one observable slot, index 0, which holds the
        // loader-visibility LiveData.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView) bindings[1],
                (TextView) bindings[3],
                (ProgressBar) bindings[2]
        );
        this.devicesRecyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // setRootTag marks the root view with this binding once the bound views' tags are cleared.
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the view model, or its absence,
        // without waiting for a setter.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 alone falls inside the 0x7 mask
            // that executeBindings checks, so every expression is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; any other id
                // reports no change.
                return onChangeViewModelLoaderVisibility(
                        (LiveData<Boolean>) object,
                        fieldId
                );
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    private boolean onChangeViewModelLoaderVisibility(
            LiveData<Boolean> viewModelLoaderVisibility, int fieldId
    ) {
        // field id 0 means any change of the observed value
        if (fieldId == 0) {
            // Returning true marks the binding dirty so a rebind is scheduled; a fieldId other
            // than 0 is a per-property notification this binding does not track.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = false;
        int viewModelLoaderVisibilityDeviceListRecyclerViewInvisibleViewVisible = 0;
        int viewModelLoaderVisibilityProgressBarVisibleViewGone = 0;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        IDeviceListViewModel viewModel = mViewModel;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loaderVisibility
                viewModelLoaderVisibility = viewModel.getLoaderVisibility();
            }
            // Runs even when the model is null, so slot 0 follows the current model's LiveData,
            // and later changes reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelLoaderVisibility);


            // A missing model, a missing LiveData or a null value leaves the Boolean null, and
            // safeUnbox turns that into false. For example, with no view model yet the result is
            // false, so the list gets 0 (visible) and the progress bar 8 (gone).
            if (viewModelLoaderVisibility != null) {
                // read viewModel.loaderVisibility.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility1 = viewModelLoaderVisibility.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = ViewDataBinding.safeUnbox(
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility1
            );
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.INVISIBLE : View.VISIBLE
            viewModelLoaderVisibilityDeviceListRecyclerViewInvisibleViewVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility
                    ? 4
                    : 0;
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
            viewModelLoaderVisibilityProgressBarVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility
                    ? 0
                    : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are set in the same pass, so the list is hidden only while the loader
            // shows, and INVISIBLE keeps the list's layout space.
            this.devicesRecyclerView.setVisibility(
                    viewModelLoaderVisibilityDeviceListRecyclerViewInvisibleViewVisible
            );
            this.progressBar.setVisibility(
                    viewModelLoaderVisibilityProgressBarVisibleViewGone
            );
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every dirty bit, including the initial
            // 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 44 is the only variable id this binding accepts; any other id returns false.
        if (44 == variableId) {
            setViewModel(
                    (IDeviceListViewModel) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(
            final IDeviceListViewModel viewModel
    ) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules a rebind;
        // bit 0x2 makes executeBindings read getLoaderVisibility again from the new model.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
