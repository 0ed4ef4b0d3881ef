/*
 * Binds the device menu layout to two view models at once: sharedViewModel, typed as the menu
 * system interface, and viewModel, typed as the single menu interface. Each has an abstract setter
 * that the concrete subclass implements and a getter that returns the stored field. Six views,
 * from the next button to the swipe refresh layout, are final fields set once in the constructor.
 * inflate and bind return the subclass mapped to fragment_device_menu_system.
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
 * Base binding of fragment_device_menu_system, in the form the data binding compiler generates it: the rows of a device menu under pull-to-refresh, with the setup guide's next button.
 */
public abstract class FragmentDeviceMenuSystemBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setSharedViewModel and read back by getSharedViewModel, which
     * returns null until it is set.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel mSharedViewModel;
    /**
     * Stored apart from mSharedViewModel. getViewModel returns only this field, or null until
     * setViewModel has been called.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel mViewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonNext;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceMenuSystemRecycler;
    @NonNull
    public final android.widget.TextView helpText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * The refresh container around the menu rows. Like the other views, it is non-null and never
     * reassigned.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView textViewHelpText;

    /**
     * Views are matched by position in the alphabetical order of their field names. helpText and
     * textViewHelpText are both TextViews, so swapping them compiles but binds each field to the
     * other's view.
     */
    protected FragmentDeviceMenuSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonNext
            , androidx.recyclerview.widget.RecyclerView deviceMenuSystemRecycler
            , android.widget.TextView helpText
            , android.widget.ProgressBar progressBar
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
            , android.widget.TextView textViewHelpText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.deviceMenuSystemRecycler = deviceMenuSystemRecycler;
        this.helpText = helpText;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewHelpText = textViewHelpText;
    }

    public abstract void setSharedViewModel(@Nullable com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel sharedViewModel);

    @Nullable
    public com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setViewModel(@Nullable com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel viewModel);

    @Nullable
    public com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDeviceMenuSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component, and the views are attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentDeviceMenuSystemBinding>inflateInternal(inflater, R.layout.fragment_device_menu_system, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentDeviceMenuSystemBinding bind(@NonNull View view) {
        return (FragmentDeviceMenuSystemBinding) ViewDataBinding.bind(null, view, R.layout.fragment_device_menu_system);
    }
}
