/*
 * Links the appearance screen's RecyclerView to a view model typed as
 * INotificationSystemsViewModel. A concrete subclass stores that view model in setViewModel, and
 * getViewModel returns it as it is. inflate and bind are the two ways to obtain an instance.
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
 * Base binding of fragment_appearance, in the form the data binding compiler generates it.
 */
public abstract class FragmentAppearanceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appearanceRecyclerView;

    /**
     * The declared type limits what setViewModel accepts: only an INotificationSystemsViewModel
     * can be passed, and an IAppSettingsViewModel will not compile here.
     */
    @Bindable
    protected com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel mViewModel;

    protected FragmentAppearanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView appearanceRecyclerView
            ) {
        // super records the root view and the number of observable fields the binding tracks,
        // before the list view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appearanceRecyclerView = appearanceRecyclerView;
    }

    public abstract void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAppearanceBinding>inflateInternal(inflater, R.layout.fragment_appearance, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAppearanceBinding bind(@NonNull View view) {
        // Binds an existing view inflated from fragment_appearance; the null argument means no
        // DataBindingComponent.
        return (FragmentAppearanceBinding) ViewDataBinding.bind(null, view, R.layout.fragment_appearance);
    }
}
