/*
 * Holds the views of a notification list row (date, header and image) and its one layout variable,
 * the NotificationItem. setProps is abstract and left to a subclass, and getProps returns the last
 * value stored, which is null before any is set. inflate and bind resolve through the default
 * binding component for item_notification.
 */
package com.welmevik.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.notifications.props.NotificationItem;

/**
 * Base binding of item_notification, as the data binding compiler writes it: one variable, props.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {

    /**
     * The row views are assigned once in the constructor and never change.
     */
    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final ImageView notificationItemImage;

    protected NotificationItem mProps;

    protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateTextView, TextView headerTextView, ImageView notificationItemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTextView = dateTextView;
        this.headerTextView = headerTextView;
        this.notificationItemImage = notificationItemImage;
    }

    public abstract void setProps(@Nullable NotificationItem props);

    @Nullable
    public NotificationItem getProps() {
        return mProps;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the row is not added
     * to it.
     */
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater,
                R.layout.item_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already an item_notification root, without inflating anything.
     */
    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        return (ItemNotificationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
                view, R.layout.item_notification);
    }
}
