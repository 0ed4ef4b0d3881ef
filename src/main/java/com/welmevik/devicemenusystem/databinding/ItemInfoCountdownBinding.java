/*
 * Declares the typed view handles and the props slot for the item_info_countdown layout: a title
 * TextView and a value TextView, both final. inflate and bind return the concrete binding for that
 * layout id, and the abstract setProps is implemented there. The binding fills only the title from
 * the props and leaves valueTextView for other code to write.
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
 * Base binding of item_info_countdown, in the form the data binding compiler generates it: a countdown row; its holder writes the time left.
 */
public abstract class ItemInfoCountdownBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setProps and null until then.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.InfoCountDownProps mProps;

    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * The binding's executeBindings never writes this view, so the time left has to be set on it
     * directly.
     */
    @NonNull
    public final android.widget.TextView valueTextView;

    protected ItemInfoCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleTextView
            , android.widget.TextView valueTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.InfoCountDownProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.InfoCountDownProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemInfoCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemInfoCountdownBinding>inflateInternal(inflater, R.layout.item_info_countdown, root, attachToRoot, null);
    }

    @NonNull
    public static ItemInfoCountdownBinding bind(@NonNull View view) {
        return (ItemInfoCountdownBinding) ViewDataBinding.bind(null, view, R.layout.item_info_countdown);
    }
}
