/*
 * Holds the views of the item_option layout (a number picker and two text views) and the
 * OptionProps they show. inflate creates the views and bind wraps a view already inflated from
 * R.layout.item_option; both go through ViewDataBinding and return a subclass such as
 * ItemOptionBindingImpl, which copies mProps into the text views. Callers give the row its data
 * with setProps and read it back with getProps.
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
 * Base binding of item_option, in the form the data binding compiler generates it: an option setting with its picker.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setProps, which also marks the binding dirty. Null until the first
     * call.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.OptionProps mProps;

    /**
     * The binding never fills this picker from mProps, so callers set up its values themselves.
     */
    @NonNull
    public final android.widget.NumberPicker degreePicker;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView valueTextView;

    /**
     * _localFieldCount is the number of observable fields the binding watches.
     * ItemOptionBindingImpl passes 0, so later changes inside mProps reach the views only through
     * another setProps.
     */
    protected ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.NumberPicker degreePicker
            , android.widget.TextView titleTextView
            , android.widget.TextView valueTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.degreePicker = degreePicker;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.OptionProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.OptionProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root view to its parent itself.
        return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, root, attachToRoot, null);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View view) {
        // The null component means no DataBindingComponent is used. view must be the root of an
        // item_option layout.
        return (ItemOptionBinding) ViewDataBinding.bind(null, view, R.layout.item_option);
    }
}
