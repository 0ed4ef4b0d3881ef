/*
 * Binds one switch row to BooleanProps. The props slot is filled through the subclass's setProps
 * and read back with getProps, which returns null until then. inflate builds the row from
 * item_boolean, and bind wraps an existing row.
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
 * Base binding of item_boolean, in the form the data binding compiler generates it: a switch row.
 */
public abstract class ItemBooleanBinding extends ViewDataBinding {
    @Bindable
    protected com.welmevik.devicemenusystem.props.BooleanProps mProps;

    /**
     * The row's Switch, which is non-null and fixed after construction.
     */
    @NonNull
    public final android.widget.Switch switchButton;

    protected ItemBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Switch switchButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
    }

    /**
     * Implemented by the concrete subclass, which stores the value in mProps for getProps to
     * return.
     */
    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.BooleanProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.BooleanProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBooleanBinding>inflateInternal(inflater, R.layout.item_boolean, root, attachToRoot, null);
    }

    @NonNull
    public static ItemBooleanBinding bind(@NonNull View view) {
        // Reuses an existing row view instead of inflating a new one, and casts the library's
        // result to this type.
        return (ItemBooleanBinding) ViewDataBinding.bind(null, view, R.layout.item_boolean);
    }
}
