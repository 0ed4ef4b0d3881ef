/*
 * Binds a list screen's progress bar and swipe-refresh layout to two Boolean LiveData values taken
 * from an IRegisterListViewModel. The setters, the LiveData change callbacks and invalidateAll
 * each set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, re-reads only the values whose masks match, re-registers the observers and writes the
 * views. A null model, LiveData or value counts as false, which hides the bar and stops
 * refreshing.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class FragmentProductRegisterListBindingImpl extends FragmentProductRegisterListBinding  {

    /**
     * Maps one view id key to slot 3, so mapBindings places that view at bindings[3], which the
     * private constructor casts to the RecyclerView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362663, 3);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public FragmentProductRegisterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, the progress bar at 1, the swipe-refresh
        // layout at 2 and the id-mapped view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentProductRegisterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the loader LiveData and slot 1
        // for the refresh LiveData, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only 0x8, which lies in both the 0xd and 0xe masks, so the first
        // pass reads and applies both values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Accepts only the id that setViewModel also passes to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (44 == variableId) {
            setViewModel((com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model re-reads both LiveData and
            // moves both observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots given to updateLiveDataRegistration: 0 is loader visibility and 1
        // is refresh visibility. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGetRefreshVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGetLoaderVisibility, int fieldId) {
        // Only fieldId 0 counts; it sets the loader bit 0x1 and returns true to report that this
        // binding is affected.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetRefreshVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetRefreshVisibility, int fieldId) {
        // Same rule as the loader callback, but sets the refresh bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the setters' lock means a change arriving later in this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelGetLoaderVisibilityGetValue = null;
        com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetRefreshVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLoaderVisibility = null;
        int viewModelGetLoaderVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelGetLoaderVisibilityGetValueUnboxed = false;
        java.lang.Boolean viewModelGetRefreshVisibilityGetValue = null;
        boolean viewModelGetRefreshVisibilityGetValueUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8. Example: a refresh-only change leaves 0x2, which fails this
            // test, so the loader LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelGetLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Called even when the LiveData is null, so slot 0 always matches the current
                // model's instance.
                updateLiveDataRegistration(0, viewModelGetLoaderVisibility);

                if (viewModelGetLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelGetLoaderVisibilityGetValue = viewModelGetLoaderVisibility.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a null value hides the bar.
                viewModelGetLoaderVisibilityGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelGetLoaderVisibilityGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetLoaderVisibilityGetValueUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelGetLoaderVisibilityViewVISIBLEViewGONE = ((viewModelGetLoaderVisibilityGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the refresh counterpart of the loader mask.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshVisibility
                    viewModelGetRefreshVisibility = viewModel.getRefreshVisibility();
                }
                updateLiveDataRegistration(1, viewModelGetRefreshVisibility);

                if (viewModelGetRefreshVisibility != null) {
                    // read viewModel.refreshVisibility.getValue()
                    viewModelGetRefreshVisibilityGetValue = viewModelGetRefreshVisibility.getValue();
                }

                viewModelGetRefreshVisibilityGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelGetRefreshVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelGetLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the unboxed flag to setRefreshing. It is false whenever the model, its
            // LiveData or the value is null.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelGetRefreshVisibilityGetValueUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel.refreshVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
