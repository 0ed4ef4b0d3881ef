/*
 * Binds a MenuTimeProps object's text to textView6 inside a ConstraintLayout root. A second
 * TextView, found by id in slot 2, is passed to the superclass but not bound. setProps or
 * setVariable(27) stores the props, marks bit 1 and requests a rebind; invalidateAll marks bit 2.
 * executeBindings consumes the flags under the lock and writes the text only when either bit is
 * set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.MenuTimeProps;

public final class MenuItemTimeBindingImpl extends MenuItemTimeBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 receives the id-mapped TextView. Slots 0 and 1, the root and textView6, are found
        // by their tags, which the constructor then clears.
        sparseIntArray.put(2131363020, 2);
    }

    public MenuItemTimeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        // Starts as null so that null props leave the TextView cleared, and it is only written to
        // the view when a dirty bit is set.
        String text = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuTimeProps menuTimeProps = this.mProps;
        if ((dirtyFlags & 3) != 0 && menuTimeProps != null) {
            text = menuTimeProps.text;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView6, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setProps(MenuTimeProps menuTimeProps) {
        this.mProps = menuTimeProps;
        synchronized (this) {
            // Bit 1 marks a props change; together with bit 2 from invalidateAll, the mask 3 in
            // executeBindings catches either one.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (27 != variableId) {
            return false;
        }
        setProps((MenuTimeProps) variable);
        return true;
    }

    private MenuItemTimeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.textView6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
