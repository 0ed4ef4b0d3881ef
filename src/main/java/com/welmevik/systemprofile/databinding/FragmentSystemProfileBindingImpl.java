/*
 * Binding for a layout with no data expressions: the root view is the RecyclerView itself, and no
 * variables or LiveData are observed, so a bind pass only clears the dirty flag.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSystemProfileBindingImpl extends FragmentSystemProfileBinding {
    public long mDirtyFlags = -1;

    public FragmentSystemProfileBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A one-slot array is enough because the root RecyclerView is the only mapped view and
        // there is no id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, and hasPendingBindings reports false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private FragmentSystemProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // An observed-field count of 0 agrees with onFieldChange, which reports no changes.
        super(dataBindingComponent, view, 0, (RecyclerView) objects[0]);
        this.recyclerView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
