/*
 * Holds four views of the notification systems screen: a header text, a label, a Material switch
 * and the systems RecyclerView. A concrete subclass supplies them through the protected
 * constructor, and callers reach them only through these final fields.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_notification_systems (no variables), in the form the data binding
 * compiler generates it; the fields carry the names NotificationSystemsFragment reads.
 */
public abstract class FragmentNotificationSystemsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerContainer;
    /**
     * Code that reads this field must use the name NotificationSettingLabel exactly, with the
     * capital N.
     */
    @NonNull
    public final android.widget.TextView NotificationSettingLabel;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial detailsToggleButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationSystemRecycler;

    protected FragmentNotificationSystemsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView headerContainer
            , android.widget.TextView NotificationSettingLabel
            , com.google.android.material.switchmaterial.SwitchMaterial detailsToggleButton
            , androidx.recyclerview.widget.RecyclerView notificationSystemRecycler
            ) {
        // The super call must run before the fields are assigned; each final field is then set
        // exactly once, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.NotificationSettingLabel = NotificationSettingLabel;
        this.detailsToggleButton = detailsToggleButton;
        this.notificationSystemRecycler = notificationSystemRecycler;
    }
}
