/*
 * Declares the typed view handle and the props slot for the item_header layout, a header row whose
 * single TextView is exposed as a final field. inflate and bind return the concrete binding that
 * the data binding library picks from the layout id. setProps is left to that subclass, which
 * stores the props and schedules a rebind.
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
 * Base binding of item_header, in the form the data binding compiler generates it: a header row.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    /**
     * Holds the props last passed to setProps and is null until then; getProps returns it as
     * stored.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.HeaderProps mProps;

    @NonNull
    public final android.widget.TextView headerTextView;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView headerTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.HeaderProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.HeaderProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, null);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        return (ItemHeaderBinding) ViewDataBinding.bind(null, view, R.layout.item_header);
    }
}
