/*
 * Drives the progress bar's visibility from an ISmartHomeModeViewModel. Three dirty bits record
 * pending work: 0x1 when the observed LiveData changes, 0x2 when a view model is set and 0x4 on
 * invalidateAll. Setters only set bits and request a rebind. executeBindings takes and clears the
 * bits under the object lock, then re-registers the LiveData as local field 0, so replacing the
 * view model moves the observation to the new one.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welmevik.scheduling.R;
import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

/**
 * fragment_smart_home_mode (as the data binding compiler would generate it): the progress bar
 * shows while the view model's loaderVisibility is true.
 */
public class FragmentSmartHomeModeBindingImpl extends FragmentSmartHomeModeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is located by id into slot 2; slot 0 holds the root and slot 1 the
        // progress bar, as the constructor's casts expect.
        sViewsWithIds.put(R.id.occupancyMenu, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmartHomeModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSmartHomeModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed local field is the loader LiveData, registered at index 0.
        super(bindingComponent, root, 1,
                (android.widget.ProgressBar) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass even without a view model; the bar then starts hidden because
        // the missing value unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.welmevik.scheduling.BR.viewModel == variableId) {
            setViewModel((ISmartHomeModeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ISmartHomeModeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.welmevik.scheduling.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole LiveData at index 0 marks work; returning true lets
        // ViewDataBinding request the rebind.
        if (localFieldId == 0 && fieldId == com.welmevik.scheduling.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setter called during this pass sets
            // bits for the next pass instead of having them lost.
            mDirtyFlags = 0;
        }
        ISmartHomeModeViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any change redoes the block; for example, 0x2 alone after
        // setViewModel still enters.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> loaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
            updateLiveDataRegistration(0, loaderVisibility);
            // safeUnbox turns null into false, so no view model, no LiveData or no value yet all
            // hide the bar.
            boolean visible = safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
