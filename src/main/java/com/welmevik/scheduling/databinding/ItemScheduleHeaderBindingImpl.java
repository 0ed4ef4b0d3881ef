/*
 * Shows one header string in the TextView held inside a LinearLayout. setHeaderText, called
 * directly or through setVariable id 12, stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings writes the stored string when that bit or the full-refresh bit 0x2 is set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemScheduleHeaderBindingImpl extends ItemScheduleHeaderBinding {

    // Views
    public final TextView                        mboundView1;

    // Internal
    public              long                     mDirtyFlags = -1;


    public ItemScheduleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,2, null, null));
    }
    private ItemScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots and no named views are passed up; the only bound TextView is kept
        // here as mboundView1.
        super(bindingComponent, root, 0
              );
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            
            // Any value that is not a String throws ClassCastException here instead of returning
            // false.
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setHeaderText(@Nullable String headerText) {
        this.mHeaderText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored text is read after the flags are cleared; a null header is passed straight to
        // the text setter.
        String headerText = mHeaderText;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, headerText);
        }
    }
}
