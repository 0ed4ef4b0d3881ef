/*
 * Holds a day schedule header's label, name and "more" text views. The name view is a
 * CapitalizedTextView, and there is no bindable variable, so the binding only gives typed access
 * to the three views.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.schedule.view.CapitalizedTextView;

/** Binding base of view_day_schedule_header (as the data binding compiler would generate it). */
public abstract class ViewDayScheduleHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView textViewDayLabel;

    @NonNull
    public final CapitalizedTextView textViewDayName;

    @NonNull
    public final TextView textViewMore;

    protected ViewDayScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewDayLabel, CapitalizedTextView textViewDayName, TextView textViewMore) {
        // The binding component, root and local field count go to ViewDataBinding first. The final
        // view fields are assigned after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewDayLabel = textViewDayLabel;
        this.textViewDayName = textViewDayName;
        this.textViewMore = textViewMore;
    }
}
