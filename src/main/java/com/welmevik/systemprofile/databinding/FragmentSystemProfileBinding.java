/*
 * Abstract binding base for a layout whose only kept view is a RecyclerView, handed in by the
 * subclass and exposed as a final field.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemProfileBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSystemProfileBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
