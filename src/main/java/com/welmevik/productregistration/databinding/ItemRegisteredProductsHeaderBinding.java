/*
 * Binds the registered products' header: one title text view kept from construction and the list
 * view model as a bindable field.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

/**
 * Base binding of the registered products' header.
 */
public abstract class ItemRegisteredProductsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewTitle;
    @Bindable
    public IRegisterListViewModel mViewModel;

    public ItemRegisteredProductsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
    }

    /**
     * A subclass implements storing the model and refreshing the bound expressions. getViewModel
     * only returns the field, so it is null until this runs.
     */
    public abstract void setViewModel(@Nullable IRegisterListViewModel viewModel);

    @Nullable
    public IRegisterListViewModel getViewModel() {
        return mViewModel;
    }
}
