/*
 * Holds the edit-mode configuration layout's single RecyclerView and declares no bindable
 * variables, so the binding only gives typed access to that list.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_edit_mode_configuration (as the data binding compiler would generate it). */
public abstract class FragmentEditModeConfigurationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView modeConfigMenu;

    /**
     * The local field count is passed through unchanged to ViewDataBinding.
     */
    protected FragmentEditModeConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView modeConfigMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeConfigMenu = modeConfigMenu;
    }
}
