/*
 * Declares the typed view handles of the fragment_sign_up_first layout and two independent view
 * model slots: an IAuthorizationViewModel and an ISignUpViewModel. A subclass constructor passes
 * the 21 views in field order and implements both abstract setters. The getters return whatever
 * was last stored, or null before that. inflate builds the concrete binding through the data
 * binding runtime from the layout resource.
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
 * Base binding of fragment_sign_up_first, in the form the data binding compiler generates it.
 */
public abstract class FragmentSignUpFirstBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout verifyEmailBackLayout;
    @NonNull
    public final android.widget.TextView verifyEmailBackText;
    /**
     * Both checkBox and checkBox2 are RadioButtons in this layout, so code using them gets the
     * RadioButton type, not CheckBox.
     */
    @NonNull
    public final android.widget.RadioButton checkBox;
    @NonNull
    public final android.widget.RadioButton checkBox2;
    /**
     * confirmPassphraseEditText, emailEditText and passphraseEditText are TextInputLayout
     * containers, so their typed text is reached through the inner edit field. etConfirmation, by
     * contrast, is itself a TextInputEditText.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmPassphraseEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etConfirmation;
    @NonNull
    public final android.widget.ImageView verifyEmailImage;
    @NonNull
    public final android.widget.ImageView navigateBackButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passphraseEditText;
    @NonNull
    public final android.widget.TextView ppWarning;
    @NonNull
    public final android.widget.LinearLayout privacyLayout;
    @NonNull
    public final android.widget.TextView privacyTextView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView regexTextView;
    @NonNull
    public final android.widget.TextView serverErrorWarning;
    @NonNull
    public final android.widget.LinearLayout termsLayout;
    @NonNull
    public final android.widget.TextView termsTextView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView tosWarning;

    /**
     * Set through setAuthorizationViewModel, separately from mViewModel; either slot may be null
     * while the other is set.
     */
    @Bindable
    protected com.welmevik.authorization.viewmodel.IAuthorizationViewModel mAuthorizationViewModel;

    @Bindable
    protected com.welmevik.authorization.signup.viewmodel.ISignUpViewModel mViewModel;

    /**
     * The base class sizes its observer slots from _localFieldCount; the 21 views follow in the
     * order of the fields.
     */
    protected FragmentSignUpFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout verifyEmailBackLayout
            , android.widget.TextView verifyEmailBackText
            , android.widget.RadioButton checkBox
            , android.widget.RadioButton checkBox2
            , com.google.android.material.textfield.TextInputLayout confirmPassphraseEditText
            , com.google.android.material.textfield.TextInputLayout emailEditText
            , com.google.android.material.textfield.TextInputEditText etConfirmation
            , android.widget.ImageView verifyEmailImage
            , android.widget.ImageView navigateBackButton
            , androidx.appcompat.widget.AppCompatButton nextButton
            , com.google.android.material.textfield.TextInputLayout passphraseEditText
            , android.widget.TextView ppWarning
            , android.widget.LinearLayout privacyLayout
            , android.widget.TextView privacyTextView
            , android.widget.ProgressBar progressBar
            , android.widget.TextView regexTextView
            , android.widget.TextView serverErrorWarning
            , android.widget.LinearLayout termsLayout
            , android.widget.TextView termsTextView
            , android.widget.TextView titleTextView
            , android.widget.TextView tosWarning
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyEmailBackLayout = verifyEmailBackLayout;
        this.verifyEmailBackText = verifyEmailBackText;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.confirmPassphraseEditText = confirmPassphraseEditText;
        this.emailEditText = emailEditText;
        this.etConfirmation = etConfirmation;
        this.verifyEmailImage = verifyEmailImage;
        this.navigateBackButton = navigateBackButton;
        this.nextButton = nextButton;
        this.passphraseEditText = passphraseEditText;
        this.ppWarning = ppWarning;
        this.privacyLayout = privacyLayout;
        this.privacyTextView = privacyTextView;
        this.progressBar = progressBar;
        this.regexTextView = regexTextView;
        this.serverErrorWarning = serverErrorWarning;
        this.termsLayout = termsLayout;
        this.termsTextView = termsTextView;
        this.titleTextView = titleTextView;
        this.tosWarning = tosWarning;
    }

    /**
     * Left to the subclass; assigning the field by itself updates no view.
     */
    public abstract void setAuthorizationViewModel(@Nullable com.welmevik.authorization.viewmodel.IAuthorizationViewModel authorizationViewModel);

    @Nullable
    public com.welmevik.authorization.viewmodel.IAuthorizationViewModel getAuthorizationViewModel() {
        // Null until setAuthorizationViewModel stores one, or after it stores null.
        return mAuthorizationViewModel;
    }

    /**
     * Independent of setAuthorizationViewModel: setting one view model leaves the other slot as it
     * was.
     */
    public abstract void setViewModel(@Nullable com.welmevik.authorization.signup.viewmodel.ISignUpViewModel viewModel);

    @Nullable
    public com.welmevik.authorization.signup.viewmodel.ISignUpViewModel getViewModel() {
        // Null until setViewModel stores one.
        return mViewModel;
    }

    @NonNull
    public static FragmentSignUpFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed. With attachToRoot false, root only lends layout
        // parameters and the tree is not added to it.
        return ViewDataBinding.<FragmentSignUpFirstBinding>inflateInternal(inflater, R.layout.fragment_sign_up_first, root, attachToRoot, null);
    }
}
