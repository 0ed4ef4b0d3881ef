/*
 * Declares the typed views and the props slot for item_info_parameter: a title TextView and a
 * second TextView held in dateProps. The binding fills the title from InfoParameterProps and
 * leaves the second view for other code. inflate and bind return the concrete binding chosen by
 * layout id, and setProps is implemented by that subclass.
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
 * Base binding of item_info_parameter, in the form the data binding compiler generates it: a read-only parameter row; its holder writes the value.
 */
public abstract class ItemInfoParameterBinding extends ViewDataBinding {
    /**
     * Null until setProps runs; getProps returns it unchanged.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.InfoParameterProps mProps;

    /**
     * The subclass passes this field from slot 2 and the title from slot 1, so the argument order
     * here does not follow slot order.
     */
    @NonNull
    public final android.widget.TextView dateProps;
    @NonNull
    public final android.widget.TextView titleTextView;

    protected ItemInfoParameterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dateProps
            , android.widget.TextView titleTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateProps = dateProps;
        this.titleTextView = titleTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.InfoParameterProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.InfoParameterProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemInfoParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemInfoParameterBinding>inflateInternal(inflater, R.layout.item_info_parameter, root, attachToRoot, null);
    }

    @NonNull
    public static ItemInfoParameterBinding bind(@NonNull View view) {
        return (ItemInfoParameterBinding) ViewDataBinding.bind(null, view, R.layout.item_info_parameter);
    }
}
