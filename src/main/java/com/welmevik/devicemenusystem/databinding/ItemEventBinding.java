/*
 * Binds an event row to two variables, a click listener and EventProps. Each has an abstract
 * setter for the subclass and a getter that returns the stored field, or null until it is set. The
 * row's single view is buttonNext, and inflate and bind return the subclass mapped to item_event.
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
 * Base binding of item_event, in the form the data binding compiler generates it: an event button row.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
    /**
     * The listener and the props are set separately, so the row can hold props with no listener
     * yet, in which case getListener returns null.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.utils.IClickListener mListener;
    @Bindable
    protected com.welmevik.devicemenusystem.props.EventProps mProps;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonNext;

    /**
     * The button is the only view passed in and is stored once. _localFieldCount goes unchanged to
     * the base class.
     */
    protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton buttonNext
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
    }

    public abstract void setListener(@Nullable com.welmevik.devicemenusystem.utils.IClickListener listener);

    @Nullable
    public com.welmevik.devicemenusystem.utils.IClickListener getListener() {
        return mListener;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.EventProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.EventProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, null);
    }

    @NonNull
    public static ItemEventBinding bind(@NonNull View view) {
        // Wraps an already inflated item_event view instead of inflating a new row.
        return (ItemEventBinding) ViewDataBinding.bind(null, view, R.layout.item_event);
    }
}
