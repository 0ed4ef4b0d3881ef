/*
 * Drives a ProgressBar's visibility from the Boolean loaderVisibility LiveData of an
 * INotificationSystemsViewModel, with a RecyclerView found by key. Setting the view model,
 * invalidating, or a change in that LiveData sets a bit in mDirtyFlags. executeBindings takes and
 * clears the bits, moves the observer to the current LiveData, and shows the bar only when the
 * value unboxes to true. The observed value is handled as MutableLiveData when a change arrives,
 * and as LiveData while binding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class FragmentAppearanceBindingImpl extends FragmentAppearanceBinding {
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        // One keyed view fills slot 2, which becomes the RecyclerView given to the superclass.
        sViewsWithIds.put(2131362019, 2);
    }
    public long mDirtyFlags = (long)-1;
    /**
     * The ProgressBar at slot 1, held here because executeBindings sets its visibility.
     */
    public final android.widget.ProgressBar mboundView1;

    public FragmentAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root){
        // Binding array of three slots: root layout, ProgressBar and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsArgsMap){
        // The 1 is the single observed field, registered at index 0 in executeBindings.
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
                // Replaces any pending bits with 0x4, which mask 0x7 matches, so the next pass
                // reads the loader state.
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
            // A non-null object of another type makes this cast throw ClassCastException; null
            // clears the view model.
            setViewModel((com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) 
        {
            // Bit 0x2 makes the next pass fetch loaderVisibility from the new view model and
            // re-observe it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is registered; any other index returns false.
        switch (localFieldId) {
            case 0 :
                // The cast to MutableLiveData matches the object registered at index 0.
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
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
            // Copies and clears under the lock, so changes arriving mid-pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGet = null;
        boolean viewModelLoaderVisibilityGetUnboxed = false;
        com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel viewModel = mViewModel;
        int viewModelLoaderVisibilityViewModelBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Called with null when there is no view model or LiveData, which drops the
                // previous observer.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                // A LiveData that has never been set returns null, which safeUnbox below turns
                // into false.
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
        // For example, true gives VISIBLE. false, null or no view model all end as GONE.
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
