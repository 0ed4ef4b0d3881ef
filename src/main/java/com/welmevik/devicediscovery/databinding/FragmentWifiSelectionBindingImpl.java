/*
 * Binds the Wi-Fi selection screen. The only value read from IWifiSelectionViewModel is the
 * showRefreshProgress LiveData, which drives the refresh indicator of the root SwipeRefreshLayout.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits, registers the observer on the current LiveData and passes the unboxed value to
 * setRefreshing. The user manager is stored, but no expression here reads it.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class FragmentWifiSelectionBindingImpl extends FragmentWifiSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The six other views have ids only; mapBindings places them in slots 1 to 6 from this table,
     * and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wifiSelectionTextView, 1);
        sViewsWithIds.put(R.id.enrollmentWifiScanBottomLayout, 2);
        sViewsWithIds.put(R.id.recyclerViewWifi, 3);
        sViewsWithIds.put(R.id.enrollmentWifiScanShowPopup, 4);
        sViewsWithIds.put(R.id.wifiDetailsManuallyButton, 5);
        sViewsWithIds.put(R.id.buttonEnrollmentConnectToSelectedNetwork, 6);
    }

    public FragmentWifiSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWifiSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root was located by tag, so only its tag is cleared.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is inside mask 0xd, so a full rebind re-reads showRefreshProgress
                // and applies it.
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

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 selects the user manager and 44 the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (41 == variableId) {
            setUserManager((com.welmevik.core.utils.manager.user.IUserManager) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, since no binding in this class reads the user
     * manager.
     */
    public final void setUserManager(@Nullable com.welmevik.core.utils.manager.user.IUserManager UserManager) {
        this.mUserManager = UserManager;
    }
    public final void setViewModel(@Nullable com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is in mask 0xd, so the next pass fetches showRefreshProgress from the
            // new view model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        // Only BR._all, the fieldId that LiveData changes use, sets bit 0.
        if (fieldId == com.welmevik.devicediscovery.BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x1L;
            }
            return true;            }
        return false;    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets a change that arrives mid-pass set a
            // fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;
        boolean viewModelShowRefreshProgressBoolean0 = false;
        com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowRefreshProgressGetValue = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new view model or a change in
        // showRefreshProgress. Bit 1 (0x2) is left out.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showRefreshProgress
                    viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                }
                // Re-registering on each pass moves the slot 0 observer to the current view
                // model's LiveData, or removes it when the view model is null.
                updateLiveDataRegistration(0, viewModelShowRefreshProgress);


                if (viewModelShowRefreshProgress != null) {
                    // read viewModel.showRefreshProgress.getValue()
                    viewModelShowRefreshProgressGetValue = viewModelShowRefreshProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRefreshProgress.getValue())
                viewModelShowRefreshProgressBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRefreshProgressGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a missing value into false, so with no view model, or no value yet,
            // setRefreshing receives false.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressBoolean0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRefreshProgress
        flag 1 (0x2L): userManager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
