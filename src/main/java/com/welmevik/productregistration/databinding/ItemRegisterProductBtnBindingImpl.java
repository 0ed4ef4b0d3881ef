/*
 * Attaches a click listener to a single button that calls onRegisterClick on the
 * IRegisterListViewModel current at click time. The listener is created once in the constructor
 * and attached on the first executeBindings, driven by the 0x2 bit from invalidateAll.
 * setViewModel sets only 0x1, so the listener is not re-attached, but it still sees the new model.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRegisterProductBtnBindingImpl extends ItemRegisterProductBtnBinding implements com.welmevik.productregistration.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView1;
    // listeners
    public final com.welmevik.productregistration.generated.callback.OnClickListener mCallback6;

    public ItemRegisterProductBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no id map: the root LinearLayout at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemRegisterProductBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it exists when the first pass attaches it.
        mCallback6 = new com.welmevik.productregistration.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // 0x1 falls outside the 0x2 mask, so a model change triggers a pass that writes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches the listener. The callback reads mViewModel at click
        // time, so model changes need no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read once into a local, so the null check and the call use the same reference.
        com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onRegisterClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
