/*
 * Binds the security screen to an ISecurityViewModel: the loader-visibility LiveData shows or
 * hides a progress bar, and the refresh-visibility LiveData drives the swipe-refresh layout's
 * refreshing state. Changes set bits in mDirtyFlags and request a rebind: 0x1 for loader, 0x2 for
 * refresh, 0x4 for a new view model and 0x8 for full invalidation. executeBindings takes and
 * clears those bits and updates only the views whose masks they hit. LiveData slots 0 and 1 route
 * observer callbacks through onFieldChange back to their bits.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.consumer.R;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel;

public final class FragmentSecurityBindingImpl extends FragmentSecurityBinding {

    /**
     * Only the recycler view has an id without a binding expression and takes slot 3; slots 0 to 2
     * are the tagged root, progress bar and swipe-refresh layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    public final ProgressBar mboundView1;

    public FragmentSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots, one for each LiveData handled in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so the first pass sets both the progress bar and
        // the refresh state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both 0xd and 0xe, so full invalidation refreshes both views whatever
            // bits were pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (44 == variableId) {
            setViewModel((ISecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ISecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model has both LiveData re-read and their
            // observers moved to its instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loader visibility and slot 1 is refresh visibility; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelRefreshVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and returns true to schedule a
        // rebind; the refresh handler below follows the same rule with 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshVisibility(LiveData<Boolean> ViewModelRefreshVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelRefreshVisibilityGetValueBoolean = false;
        ISecurityViewModel viewModel = mViewModel;
        int viewModelLoaderVisibilityViewGONEViewVISIBLE1 = 0;
        LiveData<java.lang.Boolean> viewModelRefreshVisibility = null;
        java.lang.Boolean viewModelRefreshVisibilityGetValue = null;
        boolean androidDatabindingViewDataBinding0 = false;
        // 0xd combines the loader bit 0x1, the new-model bit 0x4 and full invalidation 0x8.
        boolean dirtyFlagsAndroidDatabindingViewDataBinding = (dirtyFlags & 0xdL) != 0;
        // 0xf covers all four bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (dirtyFlagsAndroidDatabindingViewDataBinding) {
                            // read viewModel.getLoaderVisibility()
                            viewModelLoaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                        // Points slot 0 at the current LiveData, or drops it when there is none,
                        // so later loader changes arrive as slot 0.
                        updateLiveDataRegistration(0, viewModelLoaderVisibility);


                            // read viewModel.getLoaderVisibility().getValue()
                            viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null;
                        // A null at any step unboxes to false, which gives GONE. For example, a
                        // refresh change alone sets 0x2, which misses 0xd, so the loader is
                        // neither read nor applied.
                        androidDatabindingViewDataBinding0 = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                        if(dirtyFlagsAndroidDatabindingViewDataBinding) {
                            if(androidDatabindingViewDataBinding0) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                            // read viewModel.getLoaderVisibility().getValue() ? View.VISIBLE : View.GONE
                            viewModelLoaderVisibilityViewGONEViewVISIBLE1 = ((androidDatabindingViewDataBinding0) ? (View.VISIBLE) : (View.GONE));
                    }
                    // 0xe is 0x2, 0x4 and 0x8, so the refresh LiveData is read on its own change,
                    // a new model or full invalidation.
                    if ((dirtyFlags & 0xeL) != 0) {

                            // read viewModel.getRefreshVisibility()
                            viewModelRefreshVisibility = viewModel != null ? viewModel.getRefreshVisibility() : null;
                        updateLiveDataRegistration(1, viewModelRefreshVisibility);


                            // read viewModel.getRefreshVisibility().getValue()
                            viewModelRefreshVisibilityGetValue = viewModelRefreshVisibility != null ? viewModelRefreshVisibility.getValue() : null;


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRefreshVisibility().getValue())
                            viewModelRefreshVisibilityGetValueBoolean = ViewDataBinding.safeUnbox(viewModelRefreshVisibilityGetValue);
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The guard matches the one on the read, so the local's default of 0 is never applied
            // to the view.
            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // A missing view model, LiveData or value passes false to setRefreshing.
                BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelRefreshVisibilityGetValueBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
