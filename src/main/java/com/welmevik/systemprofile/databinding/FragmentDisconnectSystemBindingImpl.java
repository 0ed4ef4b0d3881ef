/*
 * Concrete binding for the disconnect-system layout: it finds the progress bar, message text and
 * disconnect button once, then keeps them in step with an IDisconnectSystemViewModel's systemName
 * and loaderVisibility LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, re-reads only the values
 * whose bits are set, re-registers observers on the current LiveData and writes the views. The
 * bits are 0x1 for systemName, 0x2 for loaderVisibility, 0x4 for a new view model and 0x8 for
 * invalidateAll.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;
import com.welmevik.systemprofile.list.disconnectsystem.viewmodel.IDisconnectSystemViewModel;

public final class FragmentDisconnectSystemBindingImpl extends FragmentDisconnectSystemBinding {

    /**
     * Puts the button's view id at slot 3 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.disconnectButton, 3);
    }

    public final ProgressBar mboundView1;
    public final TextView mboundView2;
    /**
     * Starts with all bits set so that a binding is pending from construction; the constructor's
     * invalidateAll then narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 the progress bar, 2 the text,
     * and 3 the disconnect button.
     */
    public FragmentDisconnectSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDisconnectSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes both views even before a
        // view model is set.
        invalidateAll();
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

    /**
     * Replaces the flags rather than ORing them in: 0x8 alone falls inside both masks 0xd and 0xe,
     * so every view is recomputed.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, 0 for systemName and 1 for
     * loaderVisibility, and the cast matches what was registered in that slot.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSystemName((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSystemName(LiveData<String> ViewModelSystemName, int fieldId) {
        // fieldId 0 is a whole-value change; returning true reports that the change affects this
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being written sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSystemNameJavaLangString = null;
        LiveData<java.lang.String> viewModelSystemName = null;
        LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        com.welmevik.systemprofile.list.disconnectsystem.viewmodel.IDisconnectSystemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers systemName (0x1), a new view model (0x4) and invalidateAll (0x8).
            // Example: if only the systemName LiveData fires, the flags are 0x1; 0x1 & 0xd is 1,
            // so the text is rebuilt, and 0x1 & 0xe is 0, so the progress bar is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.systemName
                    viewModelSystemName = viewModel.getSystemName();
                } else {
                    viewModelSystemName = null;
                }
                // Moves the slot 0 observer to the current LiveData; with a null view model it
                // registers null, so the old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelSystemName);
                java.lang.String viewModelSystemNameGetValue = null;
                if (viewModelSystemName != null) {
                    // read viewModel.systemName.getValue()
                    viewModelSystemNameGetValue = viewModelSystemName.getValue();
                }

                // read String.format(@string/disconnect_system, viewModel.systemName.getValue())
                viewModelSystemNameJavaLangString = java.lang.String.format(mboundView2.getResources().getString(R.string.disconnect_system), viewModelSystemNameGetValue);
            }
            // 0xe covers loaderVisibility (0x2), a new view model and invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                } else {
                    viewModelLoaderVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelLoaderVisibility);


                // safeUnbox turns a null LiveData or a null value into false, so the progress bar
                // stays GONE until the value is true.
                java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = null;
                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = viewModelLoaderVisibility.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityJavaLangBooleanFalse = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityJavaLangBooleanFalse) ? View.VISIBLE : View.GONE);
            }
        }
        // Views are written only after every value is computed, each under the same mask that
        // guarded its computation, so a pass for one value leaves the other view unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSystemNameJavaLangString);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not used by this layout.
        if (44 == variableId) {
            setViewModel((com.welmevik.systemprofile.list.disconnectsystem.viewmodel.IDisconnectSystemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IDisconnectSystemViewModel ViewModel) {
        // Sets 0x4, which lies in both masks, so the next executeBindings re-reads both LiveData
        // from the new model and re-registers their observers; requestRebind asks for that pass
        // instead of running it here.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
