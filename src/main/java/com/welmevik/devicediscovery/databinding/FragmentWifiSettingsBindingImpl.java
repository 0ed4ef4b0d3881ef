/*
 * Binds the Wi-Fi settings screen. Three buttons forward their clicks to an IWifiSettingsListener,
 * and the help button's visibility follows the view model's helpVisibility LiveData. Setters and
 * the LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits under the object lock and updates only the views whose bits are
 * set. Clicks arrive in _internalCallbackOnClick carrying the id each OnClickListener was built
 * with, and they read mListener at click time, so the listener can change without a rebind.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;
import com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener;

public final class FragmentWifiSettingsBindingImpl extends FragmentWifiSettingsBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    /**
     * Maps views that are found by resource id instead of by binding tag to their slot in the
     * bindings array; txtTitle lands in slot 4, the last of the five slots requested from
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 4);
    }
    // listeners
    @Nullable
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback10;
    @Nullable
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback11;
    @Nullable
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback9;

    // bit 0: viewModel.helpVisibility, bit 1: listener, bit 2: viewModel, bit 3: click listeners; -1 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans the inflated tree for five views: slots 0 to 3 come from binding tags and slot 4 comes
     * from sViewsWithIds.
     */
    public FragmentWifiSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWifiSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateLiveDataRegistration(0, ...) later
        // fills with helpVisibility; the casts fix the slot of each view: 1 show settings, 2
        // continue, 3 help, 4 title.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // The tags served only to locate these views during mapBindings, so they are cleared once
        // the views are held.
        this.continueButton.setTag(null);
        this.helpButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.showSettingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 3 alone is enough, because mask 0xd in
                // executeBindings includes bit 3, so both the help visibility and the click
                // listeners are rebuilt.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 44 select the listener and viewModel variables; any other id returns false
        // and changes nothing.
        if (19 == variableId) {
            setListener((IWifiSettingsListener) variable);
        }
        else if (44 == variableId) {
            // The view model is stored directly instead of through a setter; bit 2 makes the next
            // pass re-read helpVisibility and move the LiveData observer to the new model's
            // LiveData.
            this.mViewModel = (IDevicePairingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IWifiSettingsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 1 (0x2) is not tested in executeBindings: clicks read mListener when they
            // happen, so this flag only marks the binding as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the helpVisibility LiveData registered in executeBindings; no other
                // slot exists, so any other id reports no change.
                return onChangeViewModelHelpVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHelpVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHelpVisibility, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind; bit 0 falls inside
                    // mask 0xd, so the help button's visibility is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a flag set while this pass runs
        // stays for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHelpVisibilityGetValue = null;
        int viewModelHelpVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHelpVisibility = null;
        boolean safeUnboxViewModelHelpVisibilityGetValue = false;
        com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel viewModel = mViewModel;

        // 0xd covers a helpVisibility change, a new view model and a full rebind; a listener
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.helpVisibility
                    viewModelHelpVisibility = viewModel.getHelpVisibility();
                }
                // Called even when the LiveData is null, so the observer on a previous view
                // model's LiveData is dropped.
                updateLiveDataRegistration(0, viewModelHelpVisibility);


                // A null view model, a null LiveData or a null value all unbox to false and give
                // View.GONE; a LiveData holding true gives View.VISIBLE.
                if (viewModelHelpVisibility != null) {
                    // read viewModel.helpVisibility.getValue()
                    viewModelHelpVisibilityGetValue = viewModelHelpVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.helpVisibility.getValue())
                safeUnboxViewModelHelpVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHelpVisibilityGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxViewModelHelpVisibilityGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelHelpVisibilityGetValue ? View.VISIBLE : View.GONE
                viewModelHelpVisibilityViewGONEViewVISIBLE = ((safeUnboxViewModelHelpVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The listeners are attached only on a full rebind, because the callback fields never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.continueButton.setOnClickListener(mCallback10);
            this.helpButton.setOnClickListener(mCallback11);
            this.showSettingsButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shares mask 0xd with the computation above, so the visibility written here was
            // always computed in this same pass.
            this.helpButton.setVisibility(viewModelHelpVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // The source ids match the callbacks built in the constructor; a click that arrives while
        // no listener is set is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // listener
                IWifiSettingsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                IWifiSettingsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onContinueClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                IWifiSettingsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onShowSettingsClick();
                }
                break;
            }
        }
    }
}
