/*
 * Drives the visibility of the device-pairing screen's help and retry buttons from two Boolean
 * LiveData in IDevicePairingViewModel. LiveData updates arrive through onFieldChange and a new
 * view model arrives through setViewModel; each sets a dirty bit and requests a rebind.
 * executeBindings then reads only the LiveData whose masks match, re-registers its observer and
 * shows the button when the value is true or hides it otherwise.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;

public final class FragmentDevicePairingBindingImpl extends FragmentDevicePairingBinding  {

    /**
     * The state text view and the animation have ids but no binding expression; they are mapped by
     * id into slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pair_state_text_view, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
    }

    public FragmentDevicePairingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentDevicePairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields; slots 4, 2, 3 and 1 become the animation, help button,
        // state text and retry button.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[4], (MaterialButton) bindings[2],
                (TextView) bindings[3], (AppCompatButton) bindings[1]);
        this.helpButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both the 0xd and 0xe masks, so this single bit refreshes both
            // buttons.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id other than 44.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 is the view model variable id
        if (44 == variableId) {
            setViewModel((IDevicePairingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(IDevicePairingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new view model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is helpVisibility and id 1 is retryVisibility, matching the
        // updateLiveDataRegistration calls; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRetryVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value, sets bit 0x1 and returns true so a rebind
     * follows.
     */
    private boolean onChangeViewModelHelpVisibility(MutableLiveData<Boolean> ViewModelHelpVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for retryVisibility, marking bit 0x2.
     */
    private boolean onChangeViewModelRetryVisibility(MutableLiveData<Boolean> ViewModelRetryVisibility, int fieldId) {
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
        int viewModelHelpVisibilityViewVISIBLEViewGONE = 0;
        int viewModelRetryVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelHelpVisibility = null;
        LiveData<Boolean> viewModelRetryVisibility = null;
        boolean viewModelHelpVisibilityViewVISIBLE = false;
        IDevicePairingViewModel viewModel = mViewModel;
        boolean viewModelRetryVisibilityViewVISIBLE = false;

        // Snapshot and clear under the lock so a change arriving mid-pass sets new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers bits 0 to 3; no view model data is read without one of them.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8; a retry-only change sets just 0x2, and 0x2 & 0xd is 0, so
            // the help button is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.helpVisibility
                    viewModelHelpVisibility = viewModel.getHelpVisibility();
                }
                // Called with null too, which drops the observer left on a previous view model.
                updateLiveDataRegistration(0, viewModelHelpVisibility);


                // read viewModel.helpVisibility.getValue()
                viewModelHelpVisibilityViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHelpVisibility != null ? viewModelHelpVisibility.getValue() : null);
                // safeUnbox maps a null view model, LiveData or value to false, so the help button
                // is GONE unless helpVisibility holds true.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHelpVisibilityViewVISIBLE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModelHelpVisibilityViewVISIBLE ? View.VISIBLE : View.GONE
                viewModelHelpVisibilityViewVISIBLEViewGONE = viewModelHelpVisibilityViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8, the retry counterpart of the 0xd mask.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryVisibility
                    viewModelRetryVisibility = viewModel.getRetryVisibility();
                }
                updateLiveDataRegistration(1, viewModelRetryVisibility);


                // read viewModel.retryVisibility.getValue()
                viewModelRetryVisibilityViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetryVisibility != null ? viewModelRetryVisibility.getValue() : null);
                // As with help, a null anywhere along the way leaves the retry button GONE.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRetryVisibilityViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModelRetryVisibilityViewVISIBLE ? View.VISIBLE : View.GONE
                viewModelRetryVisibilityViewVISIBLEViewGONE = viewModelRetryVisibilityViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are touched only under the same masks that computed their values, so an untouched
        // value is never written over a button.
        if ((dirtyFlags & 0xdL) != 0) {

            this.helpButton.setVisibility(viewModelHelpVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.retryButton.setVisibility(viewModelRetryVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.helpVisibility
        flag 1 (0x2L): viewModel.retryVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.helpVisibility.getValue() is false
        flag 5 (0x20L): viewModel.helpVisibility.getValue() is true
        flag 6 (0x40L): viewModel.retryVisibility.getValue() is false
        flag 7 (0x80L): viewModel.retryVisibility.getValue() is true
    flag mapping end*/
}
