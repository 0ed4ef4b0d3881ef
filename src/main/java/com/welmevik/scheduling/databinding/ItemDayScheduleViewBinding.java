/*
 * Holds the one DayScheduleView of a day schedule item and no bindable variables; the constructor
 * stores it after the superclass takes the root and the observable field count.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.schedule.view.DayScheduleView;

/** Binding base of item_day_schedule_view (as the data binding compiler would generate it). */
public abstract class ItemDayScheduleViewBinding extends ViewDataBinding {

    @NonNull
    public final DayScheduleView schedule;

    protected ItemDayScheduleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DayScheduleView schedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.schedule = schedule;
    }
}
