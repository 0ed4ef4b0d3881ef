/*
 * Holds the smart-home mode screen's progress bar and occupancy list, both set once by the
 * constructor, plus a @Bindable view-model field that subclasses fill through the abstract
 * setViewModel.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentSmartHomeModeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView occupancyMenu;
    @Bindable
    public com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel mViewModel;

    public FragmentSmartHomeModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView occupancyMenu
        ) {
        // _localFieldCount sizes the base class's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.occupancyMenu = occupancyMenu;
    }
    /**
     * Declared abstract, so each concrete binding decides how a new view model, possibly null,
     * reaches mViewModel and the views.
     */
    public abstract void setViewModel(@Nullable com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel viewModel);
}
