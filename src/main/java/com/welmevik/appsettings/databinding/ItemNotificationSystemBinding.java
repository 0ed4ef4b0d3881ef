/*
 * Abstract binding base for a notification system row. It holds the divider, check icon, row
 * layout and text views that a concrete subclass passes in, plus a NotificationSystemProps
 * variable. getProps only returns mProps; storing a value there and refreshing the views is left
 * to the subclass's setProps.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_notification_system, in the form the data binding compiler generates it.
 */
public abstract class ItemNotificationSystemBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final android.widget.ImageView imageViewCheck;
    @NonNull
    public final android.widget.LinearLayout notificationItemRow;
    @NonNull
    public final android.widget.TextView systemTextView;

    @Bindable
    protected com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps mProps;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields, such as LiveData, the
     * layout tracks. The four views arrive already located in the inflated tree and are only
     * stored here.
     */
    protected ItemNotificationSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView
            , android.widget.ImageView imageViewCheck
            , android.widget.LinearLayout notificationItemRow
            , android.widget.TextView systemTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.imageViewCheck = imageViewCheck;
        this.notificationItemRow = notificationItemRow;
        this.systemTextView = systemTextView;
    }

    /**
     * Accepts null; the concrete binding supplies the body.
     */
    public abstract void setProps(@Nullable com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps props);

    @Nullable
    public com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps getProps() {
        return mProps;
    }
}
