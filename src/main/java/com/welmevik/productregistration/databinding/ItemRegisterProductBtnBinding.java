/*
 * Binds the register button row to the list view model. It holds no view references of its own, so
 * only the root view and counts go to ViewDataBinding.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

/**
 * Base binding of the list's "register a product" button row.
 */
public abstract class ItemRegisterProductBtnBinding extends ViewDataBinding {
    @Bindable
    public IRegisterListViewModel mViewModel;

    public ItemRegisterProductBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass stores the model here; until then getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable IRegisterListViewModel viewModel);

    @Nullable
    public IRegisterListViewModel getViewModel() {
        return mViewModel;
    }
}
