/*
 * Holds the views of the menu_item_time row (a root ConstraintLayout and two text views) and the
 * MenuTimeProps they show. Unlike item_time_settings it has no picker, so the row only displays
 * its value. A subclass implements setProps and fills the text views. inflate and bind tie the
 * binding to R.layout.menu_item_time.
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
 * Base binding of menu_item_time, in the form the data binding compiler generates it: a duration row.
 */
public abstract class MenuItemTimeBinding extends ViewDataBinding {
    /**
     * The props last passed to setProps; null until the first call.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.MenuTimeProps mProps;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView valueTextView;

    protected MenuItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView textView6
            , android.widget.TextView valueTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView6 = textView6;
        this.valueTextView = valueTextView;
    }

    /**
     * Implementations store props in mProps and update the row. Null is accepted.
     */
    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.MenuTimeProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.MenuTimeProps getProps() {
        return mProps;
    }

    @NonNull
    public static MenuItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root to root itself.
        return ViewDataBinding.<MenuItemTimeBinding>inflateInternal(inflater, R.layout.menu_item_time, root, attachToRoot, null);
    }

    @NonNull
    public static MenuItemTimeBinding bind(@NonNull View view) {
        // view must be the root of a menu_item_time layout.
        return (MenuItemTimeBinding) ViewDataBinding.bind(null, view, R.layout.menu_item_time);
    }
}
