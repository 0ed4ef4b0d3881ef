/*
 * Gives the account settings screen its one RecyclerView, accountRecyclerList. No view model
 * variable is declared, so nothing is set on the binding after inflate or bind returns it.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of fragment_profile_settings, in the form the data binding compiler generates it.
 */
public abstract class FragmentProfileSettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView accountRecyclerList;

    protected FragmentProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView accountRecyclerList
            ) {
        // super records the root view and the observable field count before the list is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRecyclerList = accountRecyclerList;
    }

    @NonNull
    public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_profile_settings; with a null root attachToRoot has no effect.
        return ViewDataBinding.<FragmentProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_settings, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentProfileSettingsBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_profile_settings.
        return (FragmentProfileSettingsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_profile_settings);
    }
}
