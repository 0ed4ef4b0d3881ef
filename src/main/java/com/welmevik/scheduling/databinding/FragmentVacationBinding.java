/*
 * Holds the vacation screen's swipe refresh layout and recycler view, plus one bindable
 * VacationViewModel typed by the concrete class. setViewModel is left to the subclass, and
 * getViewModel returns the stored field.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel;

/** Binding base of fragment_vacation (as the data binding compiler would generate it). */
public abstract class FragmentVacationBinding extends ViewDataBinding {

    /**
     * The subclass binds this layout's refreshing indicator to the view model.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView vacationRecyclerView;

    @Bindable
    public VacationViewModel mViewModel;

    protected FragmentVacationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView vacationRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vacationRecyclerView = vacationRecyclerView;
    }

    public abstract void setViewModel(@Nullable VacationViewModel viewModel);

    @Nullable
    public VacationViewModel getViewModel() {
        return mViewModel;
    }
}
