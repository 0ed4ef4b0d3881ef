/*
 * Declares the views and the single view-model variable that its implementation works with. The
 * constructor stores the progress bar and the menu list once, and mViewModel is marked @Bindable
 * so that binding code can read it.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FragmentScheduleModeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scheduleModeMenu;
    @Bindable
    public com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel mViewModel;

    public FragmentScheduleModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView scheduleModeMenu
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.scheduleModeMenu = scheduleModeMenu;
    }
}
