/*
 * Declares the view fields and view-model slots for the sign-in screen's binding. A concrete
 * subclass passes the inflated views to the constructor, and the constructor stores them in final
 * fields. The two @Bindable view-model fields are read through plain getters and written only
 * through the abstract setters, which the subclass implements to trigger rebinding.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.signin.viewmodel.ISignInViewModel;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutTextView;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final TextView helpTextView;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextInputLayout passwordEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatButton registerButton;

    @NonNull
    public final TextView serverErrorWarning;

    @NonNull
    public final TextInputLayout usernameEditText;

    /**
     * _localFieldCount is handed to ViewDataBinding and sizes its table of observed fields. The
     * messageText argument is accepted but not kept in a field.
     */
    public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.TextView aboutTextView, @NonNull android.widget.TextView forgotPasswordText, @NonNull android.widget.TextView helpTextView, @NonNull androidx.appcompat.widget.AppCompatButton loginButton, @NonNull android.widget.ImageView logoImage, @NonNull android.widget.TextView messageText, @NonNull com.google.android.material.textfield.TextInputLayout passwordEditText, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.appcompat.widget.AppCompatButton registerButton, @NonNull android.widget.TextView serverErrorWarning, @NonNull com.google.android.material.textfield.TextInputLayout usernameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutTextView = aboutTextView;
        this.forgotPasswordText = forgotPasswordText;
        this.helpTextView = helpTextView;
        this.loginButton = loginButton;
        this.logoImage = logoImage;
        this.passwordEditText = passwordEditText;
        this.progressBar = progressBar;
        this.registerButton = registerButton;
        this.serverErrorWarning = serverErrorWarning;
        this.usernameEditText = usernameEditText;
    }

    /**
     * Holds the sign-in view model last passed to setViewModel, or null before any call.
     */
    @Bindable
    public ISignInViewModel mViewModel;

    @Bindable
    public IAuthorizationViewModel mAuthorizationViewModel;

    /**
     * An implementation is expected to store the value and request a rebind so the views pick up
     * the new model.
     */
    public abstract void setViewModel(@Nullable com.welmevik.authorization.signin.viewmodel.ISignInViewModel viewModel);

    public abstract void setAuthorizationViewModel(@Nullable com.welmevik.authorization.viewmodel.IAuthorizationViewModel ViewModel);

    @Nullable
    public ISignInViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public IAuthorizationViewModel getAuthorizationViewModel() {
        return mAuthorizationViewModel;
    }

}
