/*
 * Binds a TextSettingsProps object to a title TextView and to a TextInputEditText inside a
 * TextInputLayout. setProps, or setVariable with id 27, stores the props, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2 instead. executeBindings then snapshots and
 * clears the flags under the lock and, if either bit is set, pushes enabled, max length and the
 * two strings into the views.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicemenusystem.props.TextSettingsProps;

public final class ItemTextSettingsBindingImpl extends ItemTextSettingsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The one id-mapped view lands in slot 3, the TextInputLayout passed to the superclass.
        sparseIntArray.put(2131362387, 3);
    }

    public ItemTextSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        String hint;
        String text;
        int maxLength;
        boolean enabled;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a setProps arriving during a bind sets a
            // fresh bit and is picked up by the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        TextSettingsProps textSettingsProps = this.mProps;
        // With null props every view gets a default; for example, right after construction the
        // flags are 2, so 2 & 3 is nonzero and the edit text is disabled, limited to length 0 and
        // given null text.
        if ((dirtyFlags & 3) == 0 || textSettingsProps == null) {
            text = null;
            hint = null;
            maxLength = 0;
            enabled = false;
        } else {
            enabled = textSettingsProps.enabled;
            text = textSettingsProps.text;
            hint = textSettingsProps.hint;
            maxLength = textSettingsProps.maxLength;
        }
        if ((dirtyFlags & 3) != 0) {
            this.inputViewEditText.setEnabled(enabled);
            TextViewBindingAdapter.setMaxLength(this.inputViewEditText, maxLength);
            // The edit text's content comes from props.hint, while props.text goes to the title.
            TextViewBindingAdapter.setText(this.inputViewEditText, hint);
            TextViewBindingAdapter.setText(this.titleTextView, text);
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
    public final void setProps(TextSettingsProps textSettingsProps) {
        this.mProps = textSettingsProps;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding does not own that variable.
        if (27 != variableId) {
            return false;
        }
        setProps((TextSettingsProps) variable);
        return true;
    }

    private ItemTextSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextInputLayout) bindings[3], (TextInputEditText) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.inputViewEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
