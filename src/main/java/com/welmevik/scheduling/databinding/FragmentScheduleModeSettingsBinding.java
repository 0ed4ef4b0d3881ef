/*
 * Holds the schedule mode settings layout's list and progress bar and one bindable view model
 * typed by IScheduleModeViewModel. The subclass implements setViewModel, and getViewModel returns
 * the stored field, which is null before one is set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

/** Binding base of fragment_schedule_mode_settings (as the data binding compiler would generate it). */
public abstract class FragmentScheduleModeSettingsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView modeSettings;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Protected, unlike the public variable fields of the other bindings. Code outside this
     * package and its subclasses reaches it only through getViewModel.
     */
    @Bindable
    protected IScheduleModeViewModel mViewModel;

    protected FragmentScheduleModeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView modeSettings,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeSettings = modeSettings;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable IScheduleModeViewModel viewModel);

    @Nullable
    public IScheduleModeViewModel getViewModel() {
        return mViewModel;
    }
}
