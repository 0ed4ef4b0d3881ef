/*
 * Declares the single TextView and the props slot for the item_info_text layout. The props type is
 * CommonTextProps from the top-level props package, not from the devicemenusystem props package
 * that the other rows use, so imports must match. inflate and bind return the concrete binding for
 * the layout id, and setProps is implemented there.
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
 * Base binding of item_info_text, in the form the data binding compiler generates it: a row of information text.
 */
public abstract class ItemInfoTextBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setProps stores a value.
     */
    @Bindable
    protected props.CommonTextProps mProps;

    @NonNull
    public final android.widget.TextView textView;

    protected ItemInfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setProps(@Nullable props.CommonTextProps props);

    @Nullable
    public props.CommonTextProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemInfoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemInfoTextBinding>inflateInternal(inflater, R.layout.item_info_text, root, attachToRoot, null);
    }

    /**
     * The cast expects the binding class registered for item_info_text.
     */
    @NonNull
    public static ItemInfoTextBinding bind(@NonNull View view) {
        return (ItemInfoTextBinding) ViewDataBinding.bind(null, view, R.layout.item_info_text);
    }
}
