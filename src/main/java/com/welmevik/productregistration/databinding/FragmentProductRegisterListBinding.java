/*
 * Holds the RecyclerView and SwipeRefreshLayout of the registration list, each assigned once in
 * the constructor, plus the list's view model as its one layout variable. setViewModel is abstract
 * and left to a subclass, and getViewModel returns the last value stored.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

/**
 * Base binding of the registration list (fragment_product_register_list).
 */
public abstract class FragmentProductRegisterListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    public IRegisterListViewModel mViewModel;

    public FragmentProductRegisterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable IRegisterListViewModel viewModel);

    @Nullable
    public IRegisterListViewModel getViewModel() {
        return mViewModel;
    }
}
