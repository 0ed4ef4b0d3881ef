/*
 * Keeps one TextView's text in step with the message of a TitleMessageProps through the data
 * binding dirty-flag cycle. setVariable or setProps store the props and set bit 1, invalidateAll
 * sets bit 2, and each then requests a rebind. executeBindings takes and clears the flags under
 * the lock and writes the text when either bit is set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.props.TitleMessageProps;

public final class ItemTitleMessageBindingImpl extends ItemTitleMessageBinding {
    public final TextView mboundView0;
    /**
     * Bit 1 marks new props and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces this starting value with 2.
     */
    public long mDirtyFlags = -1L;

    public ItemTitleMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTitleMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Makes the first executeBindings write the text even before any props are set.
        this.invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending props bit is dropped, but 2 alone still passes
            // the mask of 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();

    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if(27 == variableId) {
            this.setProps((TitleMessageProps)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setProps(TitleMessageProps Props) {
        this.mProps = Props;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a setProps racing with this call either
            // lands in this pass or leaves a bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String messagePropsMessage = null;
        TitleMessageProps props = this.mProps;
        long dirtyFlagsAndPropsValue = dirtyFlags & 3L;
        if(dirtyFlagsAndPropsValue != 0) {
            if(props != null) {
                messagePropsMessage = props.message;
            } else {
                messagePropsMessage = null;
            }
        }
        // For example, flags of 1 after setProps or 2 after invalidateAll give a nonzero result,
        // while 0 skips the write.
        if(dirtyFlagsAndPropsValue != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, messagePropsMessage);
        }
    }
}
