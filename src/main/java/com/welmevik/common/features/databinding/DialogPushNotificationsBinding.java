/*
 * Binds dialog_push_notifications to a push-notifications view model. It keeps no view fields, and
 * a concrete subclass implements setViewModel and the updates.
 */
package com.welmevik.common.features.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

import pushnotifications.viewmodel.IPushNotificationsViewModel;

/**
 * Base binding of dialog_push_notifications, in the form the data binding compiler generates it.
 */
public abstract class DialogPushNotificationsBinding extends ViewDataBinding {
    @Bindable
    protected IPushNotificationsViewModel mViewModel;

    /**
     * Only the root and local field count are passed: no view of this layout is exposed as a
     * field.
     */
    protected DialogPushNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable IPushNotificationsViewModel viewModel);

    /**
     * Returns what setViewModel stored, or null before that.
     */
    @Nullable
    public IPushNotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPushNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding with the default binding component; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<DialogPushNotificationsBinding>inflateInternal(inflater, R.layout.dialog_push_notifications, root, attachToRoot, null);
    }

    public static DialogPushNotificationsBinding bind(@NonNull View view) {
        return (DialogPushNotificationsBinding) ViewDataBinding.bind(null, view, R.layout.dialog_push_notifications);
    }
}
