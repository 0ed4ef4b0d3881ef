package com.welmevik.systemprofile.generated.callback;

import android.view.View;

import com.welmevik.systemprofile.databinding.ItemSecurityInvitationBindingImpl;
import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel;

/**
 * The click callback of the invitation row's button (android:onClick="@{() -> viewModel.connectUser()}"),
 * in the form the other modules' generated callbacks take.
 */
public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;

    public OnClickListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        ISecurityViewModel viewModel = ((ItemSecurityInvitationBindingImpl) mListener).mViewModel;
        if (viewModel != null) {
            viewModel.connectUser();
        }
    }

    public interface Listener {
    }
}
