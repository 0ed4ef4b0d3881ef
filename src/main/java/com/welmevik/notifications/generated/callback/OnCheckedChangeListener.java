/*
 * Forwards a compound button's checked-state change, with the button and its new state, to the
 * notification-details view model's onAidModeSwitch.
 */
package com.welmevik.notifications.generated.callback;

import android.widget.CompoundButton;

import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public OnCheckedChangeListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The listener must be a FragmentNotificationDetailsBindingImpl or this cast throws. The
        // view model is read at each event, so the current one is used, and a null view model
        // makes the event do nothing.
        INotificationDetailsViewModel viewModel = ((FragmentNotificationDetailsBindingImpl) mListener).mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAidModeSwitch(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Declares no methods; the cast above decides what a listener must actually be.
     */
    public interface Listener {
    }
}
