/*
 * Holds a time row's text view and the TimeProps it binds. The concrete subclass implements
 * setProps, and getProps reads the field back unchanged.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

/** Binding base of item_time (as the data binding compiler would generate it). */
public abstract class ItemTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeTextView;

    /**
     * Public, unlike the protected props fields of the settings bindings, so code can assign it
     * directly without going through setProps. getProps then returns that value.
     */
    @Bindable
    public TimeProps mProps;

    protected ItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeTextView = timeTextView;
    }

    public abstract void setProps(@Nullable TimeProps props);

    @Nullable
    public TimeProps getProps() {
        return mProps;
    }
}
