/*
 * Gives the about screen direct access to its single RecyclerView, aboutRecyclerList. The binding
 * declares no variables, so nothing is set on it after inflate or bind returns it.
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
 * Base binding of fragment_about_app, in the form the data binding compiler generates it.
 */
public abstract class FragmentAboutAppBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView aboutRecyclerList;

    protected FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , androidx.recyclerview.widget.RecyclerView aboutRecyclerList
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutRecyclerList = aboutRecyclerList;
    }

    @NonNull
    public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id comes from com.welmevik.appsettings.R, not from the consumer module's R
        // that the neighbouring bindings import.
        return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, root, attachToRoot, null);
    }

    public static FragmentAboutAppBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_about_app; the cast relies on the
        // mapper choosing this binding for that layout.
        return (FragmentAboutAppBinding) ViewDataBinding.bind(null, view, R.layout.fragment_about_app);
    }
}
