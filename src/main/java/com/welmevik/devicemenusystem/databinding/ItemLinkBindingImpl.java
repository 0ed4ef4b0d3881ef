/*
 * Maps item_link's two TextViews and turns LinkProps plus an IClickListener into text, enabled
 * state and a click handler on the row. Each setter stores its value, sets dirty bit 1, notifies
 * its own id (19 for the listener, 27 for props) and schedules executeBindings. setListener and
 * setProps can be called in either order, because executeBindings reads both fields every time it
 * runs.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_link as the data binding compiler would: a row that opens a sub-menu.
 */
public class ItemLinkBindingImpl extends ItemLinkBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots: slot 1 is the link text and slot 2 the menu number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted, 19 and 27; any other id returns false.
        if (19 == variableId) {
            setListener((com.welmevik.devicemenusystem.utils.IClickListener) variable);
            return true;
        }
        if (27 == variableId) {
            setProps((com.welmevik.devicemenusystem.props.LinkProps) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(com.welmevik.devicemenusystem.utils.IClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setProps(com.welmevik.devicemenusystem.props.LinkProps props) {
        this.mProps = props;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both fields are copied to locals so that the click lambda captures the values of this
        // pass and not later changes to the fields.
        final com.welmevik.devicemenusystem.utils.IClickListener listener = mListener;
        final com.welmevik.devicemenusystem.props.LinkProps props = mProps;
        if (props != null) {
            linkTextView.setText(props.getText());
            menuNumberTextView.setText(props.getMenuNumber());
            // The enabled state applies only to linkTextView; the click handler sits on the root,
            // so it is installed whatever this flag is.
            linkTextView.setEnabled(props.getEnabled());
        }
        if (listener != null && props != null) {
            // A click anywhere on the row calls onLinkPressed with getMenuId() of the props
            // captured above.
            getRoot().setOnClickListener(v -> listener.onLinkPressed(props.getMenuId()));
        }
    }
}
