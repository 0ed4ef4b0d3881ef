/*
 * Holds the single list view of the week format screen; the constructor stores it after the
 * superclass is set up with the root and the observable field count.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_week_format (as the data binding compiler would generate it). */
public abstract class FragmentWeekFormatBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewWeekFormat;

    protected FragmentWeekFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewWeekFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewWeekFormat = recyclerViewWeekFormat;
    }
}
