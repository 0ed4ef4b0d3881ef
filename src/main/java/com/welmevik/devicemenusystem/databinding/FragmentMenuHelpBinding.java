/*
 * Holds the help layout's back button and help text, with a bindable viewModel slot. inflate and
 * bind return the subclass mapped to fragment_menu_help.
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
 * Base binding of fragment_menu_help, in the form the data binding compiler generates it.
 */
public abstract class FragmentMenuHelpBinding extends ViewDataBinding {
    /**
     * No setter or getter for this field is declared here, so only subclasses read or write it.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel mViewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonBack;
    @NonNull
    public final android.widget.TextView textViewHelp;

    /**
     * Both views arrive by position, button first, and are stored once. _localFieldCount is handed
     * on to the base class unchanged.
     */
    protected FragmentMenuHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonBack
            , android.widget.TextView textViewHelp
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.textViewHelp = textViewHelp;
    }

    @NonNull
    public static FragmentMenuHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Views come from fragment_menu_help, and no binding component is passed.
        return ViewDataBinding.<FragmentMenuHelpBinding>inflateInternal(inflater, R.layout.fragment_menu_help, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMenuHelpBinding bind(@NonNull View view) {
        return (FragmentMenuHelpBinding) ViewDataBinding.bind(null, view, R.layout.fragment_menu_help);
    }
}
