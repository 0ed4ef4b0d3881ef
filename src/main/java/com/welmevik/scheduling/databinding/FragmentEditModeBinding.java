/*
 * Holds the edit-mode layout's six views and a bindable view model typed by the
 * IScheduleModeViewModel interface, so any implementation can drive the screen. The constructor
 * passes the binding component, root and observed field count up to ViewDataBinding and then
 * stores the views. setViewModel is left to the subclass. getViewModel returns the stored field,
 * which is null until one is set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

/** Binding base of fragment_edit_mode (as the data binding compiler would generate it). */
public abstract class FragmentEditModeBinding extends ViewDataBinding {

    @NonNull
    public final TextView addButton;

    @NonNull
    public final RelativeLayout addLayout;

    @NonNull
    public final LinearLayout headerPasswordLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView scheduleModeMenu;

    @NonNull
    public final TextView txvEditModeTitle;

    /**
     * Public, so it can be read directly, but writing it directly skips whatever rebinding the
     * setter performs.
     */
    @Bindable
    public IScheduleModeViewModel mViewModel;

    protected FragmentEditModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addButton,
            RelativeLayout addLayout,
            LinearLayout headerPasswordLayout,
            ProgressBar progressBar,
            RecyclerView scheduleModeMenu,
            TextView txvEditModeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addLayout = addLayout;
        this.headerPasswordLayout = headerPasswordLayout;
        this.progressBar = progressBar;
        this.scheduleModeMenu = scheduleModeMenu;
        this.txvEditModeTitle = txvEditModeTitle;
    }

    public abstract void setViewModel(@Nullable IScheduleModeViewModel viewModel);

    @Nullable
    public IScheduleModeViewModel getViewModel() {
        return mViewModel;
    }
}
