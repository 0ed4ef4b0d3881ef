/*
 * Declares the typed view holder for the service-partner approval screen: positive and decline
 * buttons, a message, a privacy notice, a link text, an error text and the layout that wraps the
 * texts. It uses the same listener and view-model types as FragmentSelectSystemBinding, so the
 * same instances can be handed to either binding. A generated subclass supplies the views through
 * the constructor and implements the two setters.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener;
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.IServicePartnerApprovalViewModel;

public abstract class FragmentServicePartnerApprovalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton declineButton;
    @NonNull
    public final TextView errorMessageTextView;
    /**
     * Handler for the two buttons; it stays null until setListener runs.
     */
    @Bindable
    @Nullable
    public IServicePartnerApprovalListener mListener;
    /**
     * It stays null until setViewModel runs.
     */
    @Bindable
    @Nullable
    public IServicePartnerApprovalViewModel mViewModel;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView privacyTextView;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final TextView linkTextView;
    @NonNull
    public final AppCompatButton positiveButton;

    /**
     * Views arrive in parameter order (decline, error, link, message, positive, privacy, text
     * layout), which differs from the field order, so a subclass must pass them in exactly this
     * sequence.
     */
    public FragmentServicePartnerApprovalBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton declineButton,
                                                 final TextView errorMessageTextView, final TextView linkTextView,
                                                 final TextView messageTextView, final AppCompatButton positiveButton,
                                                 final TextView privacyTextView, final LinearLayout
                                                         textLayout) {
        super(bindingComponent, root, localFieldCount);
        this.declineButton = declineButton;
        this.errorMessageTextView = errorMessageTextView;
        this.linkTextView = linkTextView;
        this.messageTextView = messageTextView;
        this.positiveButton = positiveButton;
        this.privacyTextView = privacyTextView;
        this.textLayout = textLayout;
    }

    /**
     * Nullable so the listener can be cleared.
     */
    public abstract void setListener(@Nullable IServicePartnerApprovalListener iServicePartnerApprovalListener);

    /**
     * Nullable for the same reason as setListener.
     */
    public abstract void setViewModel(@Nullable IServicePartnerApprovalViewModel servicePartnerApprovalViewModel);
}
