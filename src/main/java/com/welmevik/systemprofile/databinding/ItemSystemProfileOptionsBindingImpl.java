/*
 * Keeps one bit mask of pending work. setTitle sets bit 1, invalidateAll resets the mask to 2, and
 * executeBindings takes and clears the mask under the lock, then writes the title when either bit
 * is set. Every change requests a rebind, so the text is updated on the next binding pass or on
 * executePendingBindings.
 */
package com.welmevik.systemprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.R;

/**
 * Binds an option row of the system profile: the title into textViewOption. Dirty bits: 1 the
 * title, 2 a full invalidation.
 */
public final class ItemSystemProfileOptionsBindingImpl extends ItemSystemProfileOptionsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a pending binding is reported even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.alert, 1);
        sViewsWithIds.put(R.id.textViewOption, 2);
    }

    public ItemSystemProfileOptionsBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // 3 is the count of views in the array: the root at index 0 plus the two mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ItemSystemProfileOptionsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (ImageView) objects[1], (TextView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared together under the lock, so a title set during this pass keeps its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 2 and a null title is written; after setTitle it
        // is 1.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewOption, mTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only this id is handled, by setTitle; any other id returns false.
        if (13 == variableId) {
            setTitle((String) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
