/*
 * Declares the single TextView and the LongTextProps slot for the item_long_text layout. inflate
 * and bind return the concrete binding chosen by the layout id. setProps is implemented there and
 * schedules the write of the props text into textView.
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
 * Base binding of item_long_text, in the form the data binding compiler generates it: a row of long text.
 */
public abstract class ItemLongTextBinding extends ViewDataBinding {
    /**
     * Null until setProps stores a value; getProps returns it unchanged.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.LongTextProps mProps;

    @NonNull
    public final android.widget.TextView textView;

    protected ItemLongTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.LongTextProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.LongTextProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemLongTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemLongTextBinding>inflateInternal(inflater, R.layout.item_long_text, root, attachToRoot, null);
    }

    @NonNull
    public static ItemLongTextBinding bind(@NonNull View view) {
        return (ItemLongTextBinding) ViewDataBinding.bind(null, view, R.layout.item_long_text);
    }
}
