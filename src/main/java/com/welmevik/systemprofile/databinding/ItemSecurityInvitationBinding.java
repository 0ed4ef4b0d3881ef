/*
 * Declares the views of a security invitation item: an error text, an action button, a
 * security-level button, a relative layout and an e-mail input layout. It also holds the
 * ISecurityViewModel they bind to. The concrete subclass implements setViewModel, which stores the
 * model and schedules a rebind. getViewModel only returns the stored field, which is null before
 * any set.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel;

public abstract class ItemSecurityInvitationBinding extends ViewDataBinding {

    public final TextView ErrorTextView;

    public final AppCompatButton materialButton;

    public final MaterialButton securityLevel;

    public final RelativeLayout securitylayout;

    public final TextInputLayout textLayoutEmail;

    /**
     * Kept here so the subclass's two-way text listener can read whichever model is current at the
     * moment the user types.
     */
    @Bindable
    public ISecurityViewModel mViewModel;

    public ItemSecurityInvitationBinding(Object obj, View view, int i, TextView textView, AppCompatButton appCompatButton, MaterialButton materialButton2, RelativeLayout relativeLayout, TextInputLayout textInputLayout, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.ErrorTextView = textView;
        this.materialButton = appCompatButton;
        this.securityLevel = materialButton2;
        this.securitylayout = relativeLayout;
        this.textLayoutEmail = textInputLayout;
    }

    public abstract void setViewModel(ISecurityViewModel iSecurityViewModel);

    @Nullable
    public ISecurityViewModel getViewModel() {
        return mViewModel;
    }
}
