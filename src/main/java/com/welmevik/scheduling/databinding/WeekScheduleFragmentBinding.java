/*
 * Gives the week schedule fragment typed access to its schedule RecyclerView. The view is passed
 * in once through the protected constructor and kept in a final field, and the binding declares no
 * variables.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of week_schedule_fragment (as the data binding compiler would generate it). */
public abstract class WeekScheduleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewSchedule;

    protected WeekScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSchedule = recyclerViewSchedule;
    }
}
