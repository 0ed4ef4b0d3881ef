/*
 * Holds the mode selection layout's single RecyclerView with no bindable variables. It only offers
 * typed access to that view, and the code using the binding has to attach the list's adapter.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_mode_selection (as the data binding compiler would generate it). */
public abstract class FragmentModeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView modeSelectionRecyclerView;

    protected FragmentModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView modeSelectionRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeSelectionRecyclerView = modeSelectionRecyclerView;
    }
}
