/*
 * Holds the views of a text setting row (a title, a Material TextInputLayout and a
 * TextInputEditText) together with the TextSettingsProps they show. A subclass implements setProps
 * and copies the props into the views, and getProps returns what was set last. inflate and bind
 * tie the binding to R.layout.item_text_settings: inflate creates the views and bind wraps views
 * that already exist.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_text_settings, in the form the data binding compiler generates it: a text setting row.
 */
public abstract class ItemTextSettingsBinding extends ViewDataBinding {
    /**
     * The props last passed to setProps. It is null before the first call or after null is passed.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.TextSettingsProps mProps;

    /**
     * The typed text is read from inputViewEditText, not from this layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputViewEditText;
    @NonNull
    public final android.widget.TextView titleTextView;

    /**
     * The views are kept in final fields, so they stay the same objects for the life of the
     * binding.
     */
    protected ItemTextSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputLayout inputTextView
            , com.google.android.material.textfield.TextInputEditText inputViewEditText
            , android.widget.TextView titleTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputTextView = inputTextView;
        this.inputViewEditText = inputViewEditText;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store props in mProps and update the row. Null is accepted.
     */
    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.TextSettingsProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.TextSettingsProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemTextSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root to root itself.
        return ViewDataBinding.<ItemTextSettingsBinding>inflateInternal(inflater, R.layout.item_text_settings, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTextSettingsBinding bind(@NonNull View view) {
        // view must be the root of an item_text_settings layout.
        return (ItemTextSettingsBinding) ViewDataBinding.bind(null, view, R.layout.item_text_settings);
    }
}
