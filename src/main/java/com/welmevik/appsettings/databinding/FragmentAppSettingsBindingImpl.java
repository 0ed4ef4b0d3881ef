/*
 * Shows or hides a ProgressBar from the Boolean loaderVisibility LiveData of an
 * IAppSettingsViewModel, alongside a RecyclerView found by key. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and a change in the observed LiveData also sets a bit.
 * executeBindings takes and clears the bits under the lock and re-observes the LiveData. It then
 * sets the ProgressBar to VISIBLE for true, and to GONE for false, for null or when there is no
 * view model.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding {
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        // One keyed view fills slot 2, which becomes the RecyclerView passed to the superclass.
        sViewsWithIds.put(2131362756, 2);
    }
    public long mDirtyFlags = (long)-1;
    /**
     * The ProgressBar at slot 1, kept as a field because executeBindings writes its visibility.
     */
    public final android.widget.ProgressBar mboundView1;

    public FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root){
        // The 3 is the binding-array size, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsArgsMap){
        // The 1 is the single observed field, loaderVisibility at registration index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindingsArgsMap[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindingsArgsMap[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindingsArgsMap[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so the first pass reads the loader state.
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
            setViewModel((com.welmevik.appsettings.viewmodel.IAppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.appsettings.viewmodel.IAppSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) 
        {
            // Bit 0x2 makes the next pass fetch loaderVisibility again, moving the observer to the
            // new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registration; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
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
            // Copies and clears under the lock, so changes arriving mid-pass set bits for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGet = null;
        boolean viewModelLoaderVisibilityGetUnboxed = false;
        com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel = mViewModel;
        int viewModelLoaderVisibilityViewModelBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Passing null when there is no view model or LiveData drops the previous
                // observer.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                // A LiveData with no value yet returns null here, which safeUnbox below turns into
                // false.
                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGet = viewModelLoaderVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilityGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoaderVisibilityGetUnboxed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewModelBooleanViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Any of the three bits triggers the write. For example, true gives VISIBLE, while a null
        // value or no view model unboxes to false and gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewModelBooleanViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
