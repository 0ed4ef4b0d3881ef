/*
 * Exposes the views of the fragment_review_agreements layout and its bound ITorlaRixViewModel. The
 * layout has three agreement rows, each a container with a CheckBox and a TextView, plus an accept
 * button and one more text view. A concrete subclass implements setViewModel and updates them.
 * inflate and bind go through ViewDataBinding, which selects that subclass from the layout id.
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

/**
 * Base binding of fragment_review_agreements, in the form the data binding compiler generates it.
 */
public abstract class FragmentTorlaRixBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton acceptConditionsButton;
    @NonNull
    public final android.widget.CheckBox partnerTermsCheckBox;
    /**
     * The partner row's container is named partnerTermsLayout, while the two profile rows use the
     * LinearLayout suffix.
     */
    @NonNull
    public final android.widget.LinearLayout partnerTermsLayout;
    @NonNull
    public final android.widget.TextView partnerTermsTextView;
    @NonNull
    public final android.widget.CheckBox profilePolicyCheckBox;
    @NonNull
    public final android.widget.LinearLayout profilePolicyLinearLayout;
    @NonNull
    public final android.widget.TextView profilePolicyTextView;
    @NonNull
    public final android.widget.CheckBox profileTermsCheckBox;
    @NonNull
    public final android.widget.LinearLayout profileTermsLinearLayout;
    @NonNull
    public final android.widget.TextView profileTermsTextView;
    @NonNull
    public final android.widget.TextView torlaRixTextView;

    /**
     * Null until setViewModel stores it; getViewModel only returns this field.
     */
    @Bindable
    protected torlarix.viewmodel.ITorlaRixViewModel mViewModel;

    /**
     * Several arguments share a type: three CheckBox, three LinearLayout and four TextView ones.
     * Swapping two of them in a call still compiles but binds each field to the wrong view, so the
     * order must match the field list.
     */
    protected FragmentTorlaRixBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton acceptConditionsButton
            , android.widget.CheckBox partnerTermsCheckBox
            , android.widget.LinearLayout partnerTermsLayout
            , android.widget.TextView partnerTermsTextView
            , android.widget.CheckBox profilePolicyCheckBox
            , android.widget.LinearLayout profilePolicyLinearLayout
            , android.widget.TextView profilePolicyTextView
            , android.widget.CheckBox profileTermsCheckBox
            , android.widget.LinearLayout profileTermsLinearLayout
            , android.widget.TextView profileTermsTextView
            , android.widget.TextView torlaRixTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptConditionsButton = acceptConditionsButton;
        this.partnerTermsCheckBox = partnerTermsCheckBox;
        this.partnerTermsLayout = partnerTermsLayout;
        this.partnerTermsTextView = partnerTermsTextView;
        this.profilePolicyCheckBox = profilePolicyCheckBox;
        this.profilePolicyLinearLayout = profilePolicyLinearLayout;
        this.profilePolicyTextView = profilePolicyTextView;
        this.profileTermsCheckBox = profileTermsCheckBox;
        this.profileTermsLinearLayout = profileTermsLinearLayout;
        this.profileTermsTextView = profileTermsTextView;
        this.torlaRixTextView = torlaRixTextView;
    }

    public abstract void setViewModel(@Nullable torlarix.viewmodel.ITorlaRixViewModel viewModel);

    @Nullable
    public torlarix.viewmodel.ITorlaRixViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTorlaRixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id differs from the class name: this binding belongs to
        // fragment_review_agreements, and a null binding component selects the default.
        return ViewDataBinding.<FragmentTorlaRixBinding>inflateInternal(inflater, R.layout.fragment_review_agreements, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentTorlaRixBinding bind(@NonNull View view) {
        // The cast holds when view is the root of a fragment_review_agreements layout; the result
        // is marked non-null.
        return (FragmentTorlaRixBinding) ViewDataBinding.bind(null, view, R.layout.fragment_review_agreements);
    }
}
