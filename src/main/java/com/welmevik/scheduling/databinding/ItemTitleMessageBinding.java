/*
 * Binds a title row's TitleMessageProps, whose single field is its message. The binding keeps no
 * view fields of its own, and the concrete subclass implements setProps.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.props.TitleMessageProps;

/** Binding base of item_title_message (as the data binding compiler would generate it). */
public abstract class ItemTitleMessageBinding extends ViewDataBinding {

    /**
     * Public, so it can be assigned directly without setProps. getProps returns it unchanged, null
     * at first.
     */
    @Bindable
    public TitleMessageProps mProps;

    protected ItemTitleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(@Nullable TitleMessageProps props);

    @Nullable
    public TitleMessageProps getProps() {
        return mProps;
    }
}
