/*
 * Gives the customer support form typed references to each of its views. It also holds two
 * bindable variables that the layout reads: the user manager, which supplies the e-mail field, and
 * the form's view model. The constructor receives views that have already been found and only
 * assigns them, so its argument order must match the fields one for one. A subclass implements
 * both setters. Unlike the other bindings in this document, this class has no static inflate or
 * bind.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel;

/**
 * Base binding of the customer support form: summary and description, the system and topic
 * selects with their pickers, the user's e-mail and the send button.
 */
public abstract class FragmentCustomerSupportBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etDescription;
    @NonNull
    public final TextInputEditText etSummary;
    @NonNull
    public final TextView systemLabel;
    /**
     * The system and topic choices each come as a pair of views: a NumberPicker and a TextView
     * showing the selection. The pairs are systemPicker with systemSelect, and topicPicker with
     * topicSelect.
     */
    @NonNull
    public final NumberPicker systemPicker;
    @NonNull
    public final TextView systemSelect;
    @NonNull
    public final TextView topicLabel;
    @NonNull
    public final NumberPicker topicPicker;
    @NonNull
    public final TextView topicSelect;
    @NonNull
    public final TextInputLayout txilDescription;
    /**
     * This field is a TextInputEditText despite its txv prefix. It is not a TextView field.
     */
    @NonNull
    public final TextInputEditText txvEmail;
    @NonNull
    public final TextInputLayout txvSummaryLayout;
    @NonNull
    public final AppCompatButton updateButton;
    /**
     * These variables are public fields, so code can assign them directly. A direct assignment
     * skips whatever the subclass setter does in addition to storing the value. Use setUserManager
     * and setViewModel so the layout sees the change.
     */
    @Bindable
    public IUserManager mUserManager;
    @Bindable
    public ICustomerSupportViewModel mViewModel;

    /**
     * Each argument is stored unchanged into the field with the same name. Passing two views of
     * the same type in swapped order would still compile but would wire the wrong views.
     */
    public FragmentCustomerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText etDescription, TextInputEditText etSummary, TextView systemLabel,
            NumberPicker systemPicker, TextView systemSelect, TextView topicLabel, NumberPicker topicPicker,
            TextView topicSelect, TextInputLayout txilDescription, TextInputEditText txvEmail,
            TextInputLayout txvSummaryLayout, AppCompatButton updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDescription = etDescription;
        this.etSummary = etSummary;
        this.systemLabel = systemLabel;
        this.systemPicker = systemPicker;
        this.systemSelect = systemSelect;
        this.topicLabel = topicLabel;
        this.topicPicker = topicPicker;
        this.topicSelect = topicSelect;
        this.txilDescription = txilDescription;
        this.txvEmail = txvEmail;
        this.txvSummaryLayout = txvSummaryLayout;
        this.updateButton = updateButton;
    }

    /**
     * The getter just after this returns the stored field. It is null until a setter call or a
     * direct assignment has run.
     */
    public abstract void setUserManager(@Nullable IUserManager userManager);

    @Nullable
    public IUserManager getUserManager() {
        return mUserManager;
    }

    public abstract void setViewModel(@Nullable ICustomerSupportViewModel viewModel);

    @Nullable
    public ICustomerSupportViewModel getViewModel() {
        return mViewModel;
    }
}
