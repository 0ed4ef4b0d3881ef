/*
 * Holds the mode info layout's two views, a RecyclerView and a name TextView, and declares no
 * bindable variables. The code owning the binding has to set the name text and the list content
 * itself.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_mode_info (as the data binding compiler would generate it). */
public abstract class FragmentModeInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView infoRecyclerView;

    @NonNull
    public final TextView name;

    protected FragmentModeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView infoRecyclerView,
            TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoRecyclerView = infoRecyclerView;
        this.name = name;
    }
}
