/*
 * Holds the permission screen's list, title and divider views together with an
 * IProfileSettingsViewModel, the view model type that the password, update-password and
 * user-profile bindings also hold. A concrete subclass stores the view model in the abstract
 * setViewModel, and getViewModel hands that stored value back.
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
 * Base binding of fragment_permission, in the form the data binding compiler generates it.
 */
public abstract class FragmentPermissionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView permissionRecyclerView;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * divider is typed as a plain View, so only View methods are available on it through this
     * field.
     */
    @NonNull
    public final android.view.View divider;

    @Bindable
    protected com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel mViewModel;

    protected FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView permissionRecyclerView
            , android.widget.TextView txtTitle
            , android.view.View divider
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionRecyclerView = permissionRecyclerView;
        this.txtTitle = txtTitle;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel);

    @Nullable
    public com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_permission; with a null root attachToRoot has no effect, and the
        // trailing null means no DataBindingComponent.
        return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentPermissionBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_permission; the mapper picks the binding class
        // by layout id, so the cast holds for such views.
        return (FragmentPermissionBinding) ViewDataBinding.bind(null, view, R.layout.fragment_permission);
    }
}
