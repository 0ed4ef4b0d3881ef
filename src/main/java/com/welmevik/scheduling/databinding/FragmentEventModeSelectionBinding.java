/*
 * Holds the event mode selection layout's one RecyclerView and declares no bindable variables. The
 * code using the binding has to attach the list's adapter itself.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_event_mode_selection (as the data binding compiler would generate it). */
public abstract class FragmentEventModeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView scheduleModeSelectionMenu;

    protected FragmentEventModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView scheduleModeSelectionMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleModeSelectionMenu = scheduleModeSelectionMenu;
    }
}
