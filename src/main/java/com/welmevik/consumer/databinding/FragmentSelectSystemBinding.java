/*
 * Declares the typed view holder for the system-selection screen: decline and positive buttons, an
 * error message, a title and the RecyclerView of systems. Its two bindable slots take the same
 * service-partner-approval listener and view model types as FragmentServicePartnerApprovalBinding.
 * FragmentSelectSystemBindingImpl supplies the views through the constructor and implements the
 * setters. It uses the model's LiveData to switch visibilities and the listener for button taps.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener;
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.IServicePartnerApprovalViewModel;

public abstract class FragmentSelectSystemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton declineButton;
    @NonNull
    public final TextView errorMessageTextView;
    /**
     * Receives positive and decline taps; the implementation reads it only when a button is
     * tapped.
     */
    @Bindable
    @Nullable
    public IServicePartnerApprovalListener mListener;
    /**
     * Source of the error and loader LiveData; while it is null, the implementation treats both as
     * false.
     */
    @Bindable
    @Nullable
    public IServicePartnerApprovalViewModel mViewModel;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final RecyclerView systemListRecyclerView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Parameter order must match the casts in FragmentSelectSystemBindingImpl's private
     * constructor, which passes slots 5, 3, 4, 2 and 1 in turn.
     */
    public FragmentSelectSystemBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton declineButton,
                                       final TextView errorMessageTextView, final AppCompatButton positiveButton,
                                       final RecyclerView
                                               systemListRecyclerView, final TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.declineButton = declineButton;
        this.errorMessageTextView = errorMessageTextView;
        this.positiveButton = positiveButton;
        this.systemListRecyclerView = systemListRecyclerView;
        this.titleTextView = titleTextView;
    }

    /**
     * Nullable so the listener can be cleared.
     */
    public abstract void setListener(@Nullable IServicePartnerApprovalListener iServicePartnerApprovalListener);

    public abstract void setViewModel(@Nullable IServicePartnerApprovalViewModel servicePartnerApprovalViewModel);
}
