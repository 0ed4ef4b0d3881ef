/*
 * Holds the tab row and pager of the notifications screen, plus two layout variables: a pager
 * adapter and the shared notifications view model. The setters are abstract and left to a
 * subclass, and the getters return the last stored value. inflate and bind resolve through the
 * default binding component for fragment_notifications.
 */
package com.welmevik.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

/**
 * Base binding of fragment_notifications: the inbox/archived tabs over their pager.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Adapter meant for the pager; it is null until set and reaches the pager only during the
     * subclass's binding pass.
     */
    protected PagerAdapter mAdapter;

    protected INotificationsViewModel mViewModel;

    protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setAdapter(@Nullable PagerAdapter adapter);

    @Nullable
    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable INotificationsViewModel viewModel);

    @Nullable
    public INotificationsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the inflated root is
     * not added to it.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater,
                R.layout.fragment_notifications, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already the root of this layout, without inflating anything.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return (FragmentNotificationsBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notifications);
    }
}
