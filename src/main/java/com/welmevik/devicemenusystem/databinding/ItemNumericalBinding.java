/*
 * Declares the typed views and the props slot for item_numerical: a NumberPicker in degreePicker
 * plus title and value TextViews. inflate and bind return the concrete binding chosen by layout
 * id. That subclass writes only the title from NumericalProps, and the picker and valueTextView
 * are left for other code to configure and fill.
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
 * Base binding of item_numerical, in the form the data binding compiler generates it: a numeric setting with its picker; its holder writes the value.
 */
public abstract class ItemNumericalBinding extends ViewDataBinding {
    /**
     * Null until setProps stores a value; getProps returns it as stored.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.NumericalProps mProps;

    /**
     * The binding never reads or writes the picker, so its range, value and listeners must be set
     * elsewhere.
     */
    @NonNull
    public final android.widget.NumberPicker degreePicker;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView valueTextView;

    /**
     * Parameters follow field name order, and the subclass supplies the picker from slot 3 and the
     * text views from slots 1 and 2.
     */
    protected ItemNumericalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.NumberPicker degreePicker
            , android.widget.TextView titleTextView
            , android.widget.TextView valueTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.degreePicker = degreePicker;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.NumericalProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.NumericalProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemNumericalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNumericalBinding>inflateInternal(inflater, R.layout.item_numerical, root, attachToRoot, null);
    }

    @NonNull
    public static ItemNumericalBinding bind(@NonNull View view) {
        return (ItemNumericalBinding) ViewDataBinding.bind(null, view, R.layout.item_numerical);
    }
}
