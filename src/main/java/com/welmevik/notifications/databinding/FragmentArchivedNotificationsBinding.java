/*
 * Abstract binding holding the two views of the archived notifications layout and the view model,
 * with setViewModel left to subclasses. inflate and bind both go through ViewDataBinding with the
 * default binding component. The mapper then turns the layout id into a
 * FragmentArchivedNotificationsBindingImpl once the root tag matches.
 */
package com.welmevik.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

/**
 * Base binding of fragment_archived_notifications: a notification list under pull-to-refresh.
 */
public abstract class FragmentArchivedNotificationsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView notificationsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null until setViewModel stores a value, and getViewModel returns it unchanged.
     */
    protected INotificationsViewModel mViewModel;

    protected FragmentArchivedNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView notificationsRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable INotificationsViewModel viewModel);

    @Nullable
    public INotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentArchivedNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with root as parent, adds it to root only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<FragmentArchivedNotificationsBinding>inflateInternal(inflater,
                R.layout.fragment_archived_notifications, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArchivedNotificationsBinding bind(@NonNull View view) {
        // The view must already show this layout with its tag intact, and the cast relies on the
        // mapper returning this binding type.
        return (FragmentArchivedNotificationsBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_archived_notifications);
    }
}
