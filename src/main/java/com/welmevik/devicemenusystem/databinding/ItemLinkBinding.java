/*
 * Declares the typed views and two bindable slots, a click listener and LinkProps, for the
 * item_link layout. linkTextView shows the link text and menuNumberTextView the menu number. The
 * subclass fills both once props are set, and a click on the row calls the listener with the menu
 * id from the props. inflate and bind return the concrete binding chosen by layout id.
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
 * Base binding of item_link, in the form the data binding compiler generates it: a row that opens a sub-menu.
 */
public abstract class ItemLinkBinding extends ViewDataBinding {
    /**
     * Null until setListener runs; the subclass needs both this field and mProps set before it
     * installs a click handler.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.utils.IClickListener mListener;
    /**
     * Null until setProps runs; getProps returns it as stored.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.LinkProps mProps;

    @NonNull
    public final android.widget.TextView linkTextView;
    @NonNull
    public final android.widget.TextView menuNumberTextView;

    protected ItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView linkTextView
            , android.widget.TextView menuNumberTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkTextView = linkTextView;
        this.menuNumberTextView = menuNumberTextView;
    }

    public abstract void setListener(@Nullable com.welmevik.devicemenusystem.utils.IClickListener listener);

    @Nullable
    public com.welmevik.devicemenusystem.utils.IClickListener getListener() {
        return mListener;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.LinkProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.LinkProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, root, attachToRoot, null);
    }

    @NonNull
    public static ItemLinkBinding bind(@NonNull View view) {
        return (ItemLinkBinding) ViewDataBinding.bind(null, view, R.layout.item_link);
    }
}
