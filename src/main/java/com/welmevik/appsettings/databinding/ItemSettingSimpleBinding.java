/*
 * Abstract binding base for a plain setting row: one title text view and a bindable String title.
 * The subclass supplies setTitle, getTitle reads mTitle back, and instances come from inflate on
 * item_setting_simple or from bind on a view built from it.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.R;

/**
 * Base binding of item_setting_simple, in the form the data binding compiler generates it.
 */
public abstract class ItemSettingSimpleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleTextView;

    @Bindable
    protected String mTitle;

    protected ItemSettingSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.TextView titleTextView
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemSettingSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no DataBindingComponent; attachToRoot false leaves adding the view to the caller.
        return ViewDataBinding.<ItemSettingSimpleBinding>inflateInternal(inflater, R.layout.item_setting_simple, root, attachToRoot, null);
    }

    public static ItemSettingSimpleBinding bind(@NonNull View view) {
        // The cast holds only for a root inflated from item_setting_simple.
        return (ItemSettingSimpleBinding) ViewDataBinding.bind(null, view, R.layout.item_setting_simple);
    }
}
