/*
 * Binds the schedule-option row: it finds the text, image and divider views and passes them to the
 * base binding, but takes no variables, so a rebind only clears the dirty flag. The constructor
 * maps the views, clears the root's tag, ties the binding to the root and calls invalidateAll,
 * whose requested rebind later runs executeBindings.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.R;

public final class ItemScheduleOptionBindingImpl extends ItemScheduleOptionBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public ItemScheduleOptionBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills four slots: slot 0 is the root, and the id table puts the text view at
        // 1, the image at 2 and the divider at 3, matching the casts in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ItemScheduleOptionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout has no variables for executeBindings
        // to read.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduleTextView, 1);
        sViewsWithIds.put(R.id.optionImage, 2);
        sViewsWithIds.put(R.id.dividerBottom, 3);
    }
}
