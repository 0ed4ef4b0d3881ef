/*
 * Exposes the notification preferences screen's RecyclerView, notificationsRecyclerView, as its
 * only view field. It holds no view model, so an instance is complete as soon as inflate or bind
 * returns it.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_notifications_preference, in the form the data binding compiler generates it.
 */
public abstract class FragmentNotificationsPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsRecyclerView;

    protected FragmentNotificationsPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView notificationsRecyclerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsRecyclerView = notificationsRecyclerView;
    }

    @NonNull
    public static FragmentNotificationsPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_notifications_preference; with a non-null root and attachToRoot true,
        // the new layout is added to root, and with a null root attachToRoot is ignored.
        return ViewDataBinding.<FragmentNotificationsPreferenceBinding>inflateInternal(inflater, R.layout.fragment_notifications_preference, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentNotificationsPreferenceBinding bind(@NonNull View view) {
        // Binds a view that already exists; the null first argument means no DataBindingComponent
        // is used.
        return (FragmentNotificationsPreferenceBinding) ViewDataBinding.bind(null, view, R.layout.fragment_notifications_preference);
    }
}
