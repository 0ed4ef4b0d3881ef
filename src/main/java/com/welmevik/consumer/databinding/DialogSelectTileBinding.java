/*
 * Base binding for a layout holding a cancel button, an error text, a recycler view and a second
 * text view, all handed in by the constructor as final fields. It also carries an
 * ISelectTileViewModel; storing and propagating that model is left to a concrete subclass through
 * setViewModel.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.representation.tiles.selecttile.viewmodel.ISelectTileViewModel;

public abstract class DialogSelectTileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelectTileTypeCancel;
    @NonNull
    public final TextView errorMessageTextView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectTiles;
    @NonNull
    public final TextView textView6;
    /**
     * Read by getViewModel; only a subclass's setViewModel assigns it.
     */
    @Bindable
    public ISelectTileViewModel mViewModel;
    public DialogSelectTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialButton btnSelectTileTypeCancel, TextView errorMessageTextView, RecyclerView rvSelectTiles, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectTileTypeCancel = btnSelectTileTypeCancel;
        this.errorMessageTextView = errorMessageTextView;
        this.rvSelectTiles = rvSelectTiles;
        this.textView6 = textView6;
    }

    /**
     * Concrete subclasses store the model and trigger whatever rebinding they define.
     */
    public abstract void setViewModel(@Nullable ISelectTileViewModel viewModel);

    @Nullable
    public ISelectTileViewModel getViewModel() {
        return mViewModel;
    }
}
