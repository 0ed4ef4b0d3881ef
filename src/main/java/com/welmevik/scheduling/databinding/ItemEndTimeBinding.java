/*
 * Holds the end time text view of an end time item and a bindable TimeProps value. The value is
 * set through the abstract setProps, which a subclass implements, and getProps returns the public
 * mProps field as it stands.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

/** Binding base of item_end_time (as the data binding compiler would generate it). */
public abstract class ItemEndTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView endTimeTextView;

    /**
     * May be null; getProps returns it unchanged.
     */
    @Bindable
    public TimeProps mProps;

    protected ItemEndTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView endTimeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeTextView = endTimeTextView;
    }

    public abstract void setProps(@Nullable TimeProps props);

    @Nullable
    public TimeProps getProps() {
        return mProps;
    }
}
