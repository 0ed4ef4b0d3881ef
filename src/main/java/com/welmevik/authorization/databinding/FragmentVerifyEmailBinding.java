/*
 * Declares the nine typed view handles and the IVerifyEmailViewModel slot of the
 * fragment_verify_email layout. A subclass constructor passes the views in field order and
 * implements setViewModel, while inflate builds the concrete binding through the data binding
 * runtime.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_verify_email, in the form the data binding compiler generates it.
 */
public abstract class FragmentVerifyEmailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout verifyEmailBackLayout;
    @NonNull
    public final android.widget.TextView verifyEmailBackText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    @NonNull
    public final android.widget.ImageView verifyEmailImage;
    @NonNull
    public final android.widget.ImageView navigateBackButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resendButton;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView verifyEmailMessage;

    @Bindable
    protected com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass watches; the nine views
     * follow in field order.
     */
    protected FragmentVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout verifyEmailBackLayout
            , android.widget.TextView verifyEmailBackText
            , androidx.appcompat.widget.AppCompatButton continueButton
            , android.widget.ImageView verifyEmailImage
            , android.widget.ImageView navigateBackButton
            , android.widget.ProgressBar progressBar
            , androidx.appcompat.widget.AppCompatButton resendButton
            , android.widget.TextView titleTextView
            , android.widget.TextView verifyEmailMessage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyEmailBackLayout = verifyEmailBackLayout;
        this.verifyEmailBackText = verifyEmailBackText;
        this.continueButton = continueButton;
        this.verifyEmailImage = verifyEmailImage;
        this.navigateBackButton = navigateBackButton;
        this.progressBar = progressBar;
        this.resendButton = resendButton;
        this.titleTextView = titleTextView;
        this.verifyEmailMessage = verifyEmailMessage;
    }

    /**
     * Left to the subclass; assigning mViewModel alone updates no view.
     */
    public abstract void setViewModel(@Nullable com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel viewModel);

    @Nullable
    public com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed. With attachToRoot false, root only lends layout
        // parameters and the tree stays detached.
        return ViewDataBinding.<FragmentVerifyEmailBinding>inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, null);
    }
}
