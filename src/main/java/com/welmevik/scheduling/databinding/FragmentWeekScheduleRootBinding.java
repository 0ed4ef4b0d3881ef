/*
 * Holds the views of the weekly schedule root screen: a progress bar, a dots indicator, and a
 * ViewPager2 for the week pages, plus the bindable view model. The views are fixed at
 * construction. The view model is set through the abstract setter, which a subclass must back with
 * mViewModel for getViewModel to return it.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel;

/** Binding base of fragment_week_schedule_root (as the data binding compiler would generate it). */
public abstract class FragmentWeekScheduleRootBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only stored here; nothing in this class attaches it to weekSchedulePager.
     */
    @NonNull
    public final SpringDotsIndicator springDotsIndicatorSchedules;

    @NonNull
    public final ViewPager2 weekSchedulePager;

    @Bindable
    public IWeeklyScheduleViewModel mViewModel;

    protected FragmentWeekScheduleRootBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, SpringDotsIndicator springDotsIndicatorSchedules, ViewPager2 weekSchedulePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.springDotsIndicatorSchedules = springDotsIndicatorSchedules;
        this.weekSchedulePager = weekSchedulePager;
    }

    public abstract void setViewModel(@Nullable IWeeklyScheduleViewModel viewModel);

    @Nullable
    public IWeeklyScheduleViewModel getViewModel() {
        return mViewModel;
    }
}
