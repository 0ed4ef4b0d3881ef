/*
 * Binds the date and time row to DateTimeProps through setProps and getProps. It keeps eleven
 * views of item_date_time as final fields: a DatePicker, a TimePicker, a NumberPicker, two
 * switches and six text views. inflate builds them from the layout, and bind wraps an existing
 * row. Both return the subclass that the library maps to item_date_time.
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
 * Base binding of item_date_time, in the form the data binding compiler generates it: the device's date, time and time zone.
 */
public abstract class ItemDateTimeBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setProps. getProps returns it, or null before any props have
     * been set.
     */
    @Bindable
    protected com.welmevik.devicemenusystem.props.DateTimeProps mProps;

    @NonNull
    public final android.widget.DatePicker datePicker;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.NumberPicker degreePicker;
    @NonNull
    public final android.widget.Switch hoursSwitchButton;
    @NonNull
    public final android.widget.Switch setAutomaticallyButton;
    @NonNull
    public final android.widget.TimePicker timePicker;
    @NonNull
    public final android.widget.TextView timeTextView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView timeZoneTextView;
    @NonNull
    public final android.widget.TextView valueTextView;

    /**
     * Eleven views arrive by position, in the alphabetical order of their names. Six of them are
     * TextViews, so swapping, say, dateView and timeView compiles but binds each field to the
     * other's view.
     */
    protected ItemDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.DatePicker datePicker
            , android.widget.TextView dateTextView
            , android.widget.TextView dateView
            , android.widget.NumberPicker degreePicker
            , android.widget.Switch hoursSwitchButton
            , android.widget.Switch setAutomaticallyButton
            , android.widget.TimePicker timePicker
            , android.widget.TextView timeTextView
            , android.widget.TextView timeView
            , android.widget.TextView timeZoneTextView
            , android.widget.TextView valueTextView
            ) {
        // The base class receives _localFieldCount before the view fields are assigned, so none of
        // those fields is set while the superclass constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.dateTextView = dateTextView;
        this.dateView = dateView;
        this.degreePicker = degreePicker;
        this.hoursSwitchButton = hoursSwitchButton;
        this.setAutomaticallyButton = setAutomaticallyButton;
        this.timePicker = timePicker;
        this.timeTextView = timeTextView;
        this.timeView = timeView;
        this.timeZoneTextView = timeZoneTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable com.welmevik.devicemenusystem.props.DateTimeProps props);

    @Nullable
    public com.welmevik.devicemenusystem.props.DateTimeProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component and attaches the views to root only if attachToRoot
        // is true.
        return ViewDataBinding.<ItemDateTimeBinding>inflateInternal(inflater, R.layout.item_date_time, root, attachToRoot, null);
    }

    @NonNull
    public static ItemDateTimeBinding bind(@NonNull View view) {
        return (ItemDateTimeBinding) ViewDataBinding.bind(null, view, R.layout.item_date_time);
    }
}
