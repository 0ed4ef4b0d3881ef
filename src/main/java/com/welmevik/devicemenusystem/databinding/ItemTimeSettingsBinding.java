/*
 * Holds the views of a time-of-day setting row (its root ConstraintLayout, two text views and a
 * TimePicker) and the TimeSettingsProps they show. TimeSettingsViewHolder toggles timePicker's
 * visibility on clicks and reads its hour and minute to build the value it sends. The picked time
 * therefore lives in the picker view, not in mProps. inflate and bind tie the binding to
 * R.layout.item_time_settings.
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
 * Base binding of item_time_settings, in the form the data binding compiler generates it: a time-of-day setting row.
 */
public abstract class ItemTimeSettingsBinding extends ViewDataBinding {
    /**
     * The props last passed to setProps; null until then. TimeSettingsViewHolder.onTimeClicked
     * compares against the props it is given, not this field.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.TimeSettingsProps mProps;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView6;
    /**
     * Shown and hidden by TimeSettingsViewHolder.onTimeClicked. Its hour and minute are read each
     * time it closes.
     */
    @NonNull
    public final android.widget.TimePicker timePicker;
    @NonNull
    public final android.widget.TextView valueTextView;

    protected ItemTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView textView6
            , android.widget.TimePicker timePicker
            , android.widget.TextView valueTextView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView6 = textView6;
        this.timePicker = timePicker;
        this.valueTextView = valueTextView;
    }

    /**
     * Implementations store props in mProps and update the row. Null is accepted.
     */
    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.TimeSettingsProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.TimeSettingsProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemTimeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root to root itself.
        return ViewDataBinding.<ItemTimeSettingsBinding>inflateInternal(inflater, R.layout.item_time_settings, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTimeSettingsBinding bind(@NonNull View view) {
        // view must be the root of an item_time_settings layout.
        return (ItemTimeSettingsBinding) ViewDataBinding.bind(null, view, R.layout.item_time_settings);
    }
}
