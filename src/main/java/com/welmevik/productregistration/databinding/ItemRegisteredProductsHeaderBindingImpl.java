/*
 * Shows or hides a text view in the registered-products header depending on whether the view
 * model's registered list is empty. The list LiveData from getRegisteredList is observed in local
 * slot 0. Its change callback, setViewModel and invalidateAll each set a bit within the 0x7 mask,
 * and executeBindings then re-reads the list, re-registers the observer and sets the visibility.
 * The text is VISIBLE when the list is null or empty and GONE when it holds at least one entry.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRegisteredProductsHeaderBindingImpl extends ItemRegisteredProductsHeaderBinding  {

    /**
     * Maps one id key to slot 2, the TextView passed to the base class; slot 1 is kept locally as
     * mboundView1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362901, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemRegisteredProductsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the bound text view at 1 and the id-mapped text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemRegisteredProductsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the registered-list LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, within the 0x7 mask, so the visibility is set on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // 0x2 is in the 0x7 mask, so a new model makes the next pass read its list and move
            // the slot 0 observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisteredList((androidx.lifecycle.LiveData<java.util.ArrayList<com.welmevik.network.model.response.ProductRegistrationResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisteredList(androidx.lifecycle.LiveData<java.util.ArrayList<com.welmevik.network.model.response.ProductRegistrationResponse>> ViewModelRegisteredList, int fieldId) {
        // fieldId 0 marks the list bit 0x1 and reports the change as relevant.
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
            // Copy-and-clear under the lock, so a list update during the pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.ArrayList<com.welmevik.network.model.response.ProductRegistrationResponse>> viewModelRegisteredList = null;
        java.util.ArrayList<com.welmevik.network.model.response.ProductRegistrationResponse> viewModelRegisteredListGetValue = null;
        com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel viewModel = mViewModel;
        int viewModelRegisteredListGetValueSizeInt0 = 0;
        boolean viewModelRegisteredListGetValueSizeInt0Int0 = false;
        int viewModelRegisteredListGetValueSizeInt0Int0ViewGONEViewVISIBLE = 0;

        // 0x7 covers list changed, model changed and invalidated; any one of them recomputes the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.registeredList
                viewModelRegisteredList = null;
            if (viewModel != null) {
                // read viewModel.registeredList
                viewModelRegisteredList = viewModel.getRegisteredList();
            }

            // Registered even when null, so slot 0 always tracks the current model's LiveData.
            updateLiveDataRegistration(0, viewModelRegisteredList);


            // A null LiveData and a null value both count as size 0. Example: 3 entries give 3 >
            // 0, so GONE; none give VISIBLE.
            if (viewModelRegisteredList != null) {
                // read viewModel.registeredList.getValue()
                viewModelRegisteredListGetValue = viewModelRegisteredList.getValue();
            }


            // read viewModel.registeredList.getValue().size()
            viewModelRegisteredListGetValueSizeInt0 = ((viewModelRegisteredListGetValue != null) ? viewModelRegisteredListGetValue.size() : 0);


            // read viewModel.registeredList.getValue().size() > 0
            viewModelRegisteredListGetValueSizeInt0Int0 = (viewModelRegisteredListGetValueSizeInt0) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRegisteredListGetValueSizeInt0Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.registeredList.getValue().size() > 0 ? View.GONE : View.VISIBLE
            viewModelRegisteredListGetValueSizeInt0Int0ViewGONEViewVISIBLE = ((viewModelRegisteredListGetValueSizeInt0Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as the computation, so the view is written only right after its value is
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelRegisteredListGetValueSizeInt0Int0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registeredList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.registeredList.getValue().size() > 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.registeredList.getValue().size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
