/*
 * Links the settings list screen to its RecyclerView and to an IAppSettingsViewModel, the same
 * view model type the settings activity binding holds. The view model goes in through the abstract
 * setViewModel, and getViewModel returns it unchanged.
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
 * Base binding of fragment_app_settings, in the form the data binding compiler generates it.
 */
public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsRecyclerView;

    @Bindable
    protected com.welmevik.appsettings.viewmodel.IAppSettingsViewModel mViewModel;

    protected FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView settingsRecyclerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsRecyclerView = settingsRecyclerView;
    }

    public abstract void setViewModel(@Nullable com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.viewmodel.IAppSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot then has no effect, and the returned binding's root view
        // has no parent.
        return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAppSettingsBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_app_settings; the null argument means no
        // DataBindingComponent.
        return (FragmentAppSettingsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_app_settings);
    }
}
