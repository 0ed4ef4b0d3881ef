/*
 * Holds a vacation calendar row's add text view and a MaterialCalendarView from the
 * material-calendarview library. It has no bindable variable, so it only gives typed access to
 * these two views.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** Binding base of item_vacation_calendar (as the data binding compiler would generate it). */
public abstract class ItemVacationCalendarBinding extends ViewDataBinding {

    @NonNull
    public final TextView addTextView;

    @NonNull
    public final MaterialCalendarView calendarView;

    protected ItemVacationCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addTextView, MaterialCalendarView calendarView) {
        // The views are stored after the superclass call and stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextView = addTextView;
        this.calendarView = calendarView;
    }
}
