/*
 * Binds a layout holding a RecyclerView and a ProgressBar to a help-screen view model, and shows
 * the progress bar only while the model's loader-visibility LiveData holds true. Setting the view
 * model or receiving a LiveData change sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears those bits, re-registers the observer on the current
 * LiveData and applies the visibility. Bit 0x1 marks a LiveData change, 0x2 a new view model and
 * 0x4 a full invalidation, and each one leads to the same single visibility update.
 */
package com.welmevik.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.consumer.R;
import com.welmevik.faq.viewmodel.IApplicationHelpViewModel;

public final class FragmentApplicationHelpBindingImpl extends FragmentApplicationHelpBinding {

    /**
     * Maps the RecyclerView's id to slot 2 of the bindings array; slots 0 and 1, the root and the
     * ProgressBar, are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewHelpApps, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar mboundView1;

    public FragmentApplicationHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the ProgressBar and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentApplicationHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the one LiveData registered under
        // id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already makes every mask check in
            // executeBindings pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than 44, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((IApplicationHelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IApplicationHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view model as changed; the rebind requested below reads its LiveData
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // fieldId 0 signals that the LiveData's value changed; any other id leaves the flags alone
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and resets them in one locked step, so a change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IApplicationHelpViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityGetValue1 = false;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // When the view model is null this passes null, which drops the observer left on
                // the previous LiveData.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                // read ViewModel.LoaderVisibility.getValue().booleanValue()
                viewModelLoaderVisibilityGetValue1 = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
            // The 0x10 and 0x8 bits are set only on the local copy and are not read after this
            // point.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoaderVisibilityGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewModel.LoaderVisibility.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is unboxed so that null counts as false. Example: true gives View.VISIBLE;
            // null or false gives View.GONE.
            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }
}
