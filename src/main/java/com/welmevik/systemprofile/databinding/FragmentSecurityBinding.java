/*
 * Declares the security screen's binding: it holds the recycler view and swipe-refresh layout from
 * the layout and the bindable ISecurityViewModel. getViewModel returns that field, and subclasses
 * supply setViewModel so that a new model triggers a rebind.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel;

public abstract class FragmentSecurityBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    public ISecurityViewModel mViewModel;

    public FragmentSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable ISecurityViewModel viewModel);

    @Nullable
    public ISecurityViewModel getViewModel() {
        return mViewModel;
    }
}
