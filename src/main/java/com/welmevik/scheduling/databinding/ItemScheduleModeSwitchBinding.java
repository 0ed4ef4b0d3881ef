/*
 * Holds the views of the schedule mode switch item: away, error, mode and create-system title
 * texts, a mode layout, a NumberPicker for choosing a mode, and an override switch. It also has
 * three bindable values: a mode listener, a view model and switch item props. Abstract setters
 * exist for the view model and props only, and none of the three values has a getter here.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener;

/** Binding base of item_schedule_mode_switch (as the data binding compiler would generate it). */
public abstract class ItemScheduleModeSwitchBinding extends ViewDataBinding {

    @NonNull
    public final TextView awayTextView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final RelativeLayout modeLayout;

    @NonNull
    public final NumberPicker modePicker;

    @NonNull
    public final TextView modeTextView;

    @NonNull
    public final SwitchMaterial overrideSwitch;

    @NonNull
    public final TextView createSystemTitleTextView;

    /**
     * No setter is declared for it, so it can only be set by writing this public field directly.
     */
    @Bindable
    public IScheduleModeListener mListener;

    @Bindable
    public IScheduleModeViewModel mViewModel;

    @Bindable
    public ScheduleSwitchItemProps mProps;

    /**
     * Four of the seven views are TextViews, so the order matters: away, error, then mode, with
     * the create-system title last.
     */
    protected ItemScheduleModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView awayTextView, TextView errorTextView, RelativeLayout modeLayout, NumberPicker modePicker,
            TextView modeTextView, SwitchMaterial overrideSwitch, TextView createSystemTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTextView = awayTextView;
        this.errorTextView = errorTextView;
        this.modeLayout = modeLayout;
        this.modePicker = modePicker;
        this.modeTextView = modeTextView;
        this.overrideSwitch = overrideSwitch;
        this.createSystemTitleTextView = createSystemTitleTextView;
    }

    public abstract void setViewModel(@Nullable IScheduleModeViewModel viewModel);

    public abstract void setProps(@Nullable ScheduleSwitchItemProps props);
}
