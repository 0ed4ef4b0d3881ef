/*
 * Forwards a click to the notification-details view model's onResetNotificationClick, ignoring
 * which view was clicked.
 */
package com.welmevik.notifications.generated.callback;

import android.view.View;

import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public OnClickListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onClick(View callbackArg_0) {
        // The view model is looked up on each click from the binding, which the listener must be
        // or the cast throws; with no view model set, the click does nothing.
        INotificationDetailsViewModel viewModel = ((FragmentNotificationDetailsBindingImpl) mListener).mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResetNotificationClick();
        }
    }
    public interface Listener {
    }
}
