/*
 * Declares the nine typed view handles and the IRecoveryViewModel slot of the fragment_recovery
 * layout, with setViewModel left to a subclass. inflate goes through DataBindingUtil, and bind
 * wraps a view already inflated from that layout; both hand back the concrete binding the runtime
 * maps to it.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel;
import com.welmevik.consumer.R;

/** Binding base of fragment_recovery (as the data binding compiler would generate it). */
public abstract class FragmentRecoveryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout aboutLinearLayout;

    @NonNull
    public final TextView recoveryMsgTextView;

    @NonNull
    public final AppCompatButton btnReset;

    @NonNull
    public final TextInputLayout emailEditText;

    @NonNull
    public final LinearLayout emailResetHelpLinearLayout;

    @NonNull
    public final ImageView navigateBackButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView helpTextView;

    @NonNull
    public final TextView textIntro;

    @Bindable
    public IRecoveryViewModel mViewModel;

    /**
     * The views arrive already found in the inflated tree, in the same order as the fields.
     */
    protected FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout aboutLinearLayout, TextView recoveryMsgTextView, AppCompatButton btnReset,
            TextInputLayout emailEditText, LinearLayout emailResetHelpLinearLayout,
            ImageView navigateBackButton, ImageView logoImage, TextView helpTextView, TextView textIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLinearLayout = aboutLinearLayout;
        this.recoveryMsgTextView = recoveryMsgTextView;
        this.btnReset = btnReset;
        this.emailEditText = emailEditText;
        this.emailResetHelpLinearLayout = emailResetHelpLinearLayout;
        this.navigateBackButton = navigateBackButton;
        this.logoImage = logoImage;
        this.helpTextView = helpTextView;
        this.textIntro = textIntro;
    }

    /**
     * Left to the subclass; assigning mViewModel by itself refreshes no view.
     */
    public abstract void setViewModel(@Nullable IRecoveryViewModel viewModel);

    @Nullable
    public IRecoveryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate supplies the default DataBindingComponent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recovery, root, attachToRoot);
    }

    public static FragmentRecoveryBinding bind(@NonNull View view) {
        // Passes a null DataBindingComponent. The view must come from fragment_recovery for the
        // result to be this binding.
        return (FragmentRecoveryBinding) bind(null, view, R.layout.fragment_recovery);
    }
}
