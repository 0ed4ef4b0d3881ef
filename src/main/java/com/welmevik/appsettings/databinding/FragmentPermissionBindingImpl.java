/*
 * Binds the permission screen's progress bar to the loader flag of a profile-settings view model,
 * alongside a title, divider and permission list. Setting the view model sets bit 1 and a loader
 * change sets bit 0. executeBindings takes and clears the bits under the lock, re-reads the
 * LiveData, moves its observer and sets the bar's visibility.
 */
package com.welmevik.appsettings.databinding;

import com.welmevik.consumer.R;

public final class FragmentPermissionBindingImpl extends FragmentPermissionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three ids fill slots 2 to 4 of the five-slot mapBindings array. Slot 1 is the
        // progress bar, found by its binding tag, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rvPermission, 4);
    }
    // views
    public final android.widget.ProgressBar mboundView1;

    /**
     * Starts with every bit set. Bit 0 is the loader LiveData, bit 1 the view model and bit 2 a
     * full invalidation. Bits 3 and 4 appear only on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field: slot 0, the loader LiveData. The list, title and divider come
        // from slots 4, 2 and 3.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with bit 2. Because 0x7 includes it, the next pass
                // re-reads the loader and sets visibility.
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

    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted, as the view model. Other ids return false.
        if (44 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 1, so the next pass fetches its loader LiveData and moves
     * the slot 0 observer onto it.
     */
    public final void setViewModel(com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists here, the loader LiveData. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0 and asks for a rebind. Any other value returns false.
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
            // Taking and clearing the flags together under the lock lets a change during the pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelLoaderVisibilityGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        // 0x7 covers bits 0 to 2, so every trigger recomputes the loader value. For example,
        // setting the view model gives dirtyFlags 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model the LiveData stays null, and updateLiveDataRegistration below
                // then drops the slot 0 observer.
                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                // A null LiveData or value becomes false after safeUnbox, which hides the bar.
                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }

                // read viewModel.loaderVisibility.getValue().booleanValue()
                viewModelLoaderVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoaderVisibilityGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loaderVisibility.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // True gives VISIBLE and false gives GONE, so the bar takes no layout space when
            // hidden.
            this.mboundView1.setVisibility(viewModelLoaderVisibilityGetValueViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.loaderVisibility.getValue() is false
        flag 4 (0x10L): viewModel.loaderVisibility.getValue() is true
    flag mapping end*/
}
