/*
 * Exposes the help button of the item_help layout as a final field and offers inflate and bind to
 * obtain the binding. No bindable variable is declared, so the binding writes nothing into the
 * button; any text or click handling must be set on buttonHelp directly. inflate passes
 * attachToRoot through, so with true the row is added to root immediately.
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
 * Base binding of item_help, in the form the data binding compiler generates it: the button that opens the menu's help.
 */
public abstract class ItemHelpBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonHelp;

    protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonHelp
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHelp = buttonHelp;
    }

    @NonNull
    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, null);
    }

    @NonNull
    public static ItemHelpBinding bind(@NonNull View view) {
        // The view must be the root of an item_help layout, because the cast expects the binding
        // registered for that layout id.
        return (ItemHelpBinding) ViewDataBinding.bind(null, view, R.layout.item_help);
    }
}
