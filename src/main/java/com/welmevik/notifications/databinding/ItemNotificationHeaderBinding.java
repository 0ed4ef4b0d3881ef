/*
 * Holds the single text view of the list's header row, plus the shared notifications view model as
 * its layout variable. setViewModel is abstract and left to a subclass, and getViewModel returns
 * the last value stored. inflate and bind resolve through the default binding component for
 * item_notification_header.
 */
package com.welmevik.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

/**
 * Base binding of item_notification_header: the list's first row, whose text tells that there are
 * no notifications or that loading failed.
 */
public abstract class ItemNotificationHeaderBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView errorText;

    /**
     * Null until a subclass's setViewModel stores one.
     */
    protected INotificationsViewModel mViewModel;

    protected ItemNotificationHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable INotificationsViewModel viewModel);

    @Nullable
    public INotificationsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the row is not added
     * to it.
     */
    @NonNull
    public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNotificationHeaderBinding>inflateInternal(inflater,
                R.layout.item_notification_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already an item_notification_header root, without inflating anything.
     */
    @NonNull
    public static ItemNotificationHeaderBinding bind(@NonNull View view) {
        return (ItemNotificationHeaderBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_header);
    }
}
