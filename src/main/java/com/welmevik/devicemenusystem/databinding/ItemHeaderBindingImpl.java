/*
 * Maps the views of item_header into ItemHeaderBinding and copies HeaderProps.text into the header
 * TextView. setProps, or setVariable with id 27, stores the props and sets a dirty bit, and
 * requestRebind schedules executeBindings. executeBindings clears the bits and writes the text,
 * while hasPendingBindings reads the same bits under the same lock.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_header as the data binding compiler would: a header row.
 */
public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Bit 1 marks the props as changed, and any nonzero value means a rebind is pending; the
     * constructor's invalidateAll call replaces the all-ones start value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two slots, and slot 1 holds the header TextView that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
        if (27 == variableId) {
            setProps((com.welmevik.devicemenusystem.props.HeaderProps) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProps(com.welmevik.devicemenusystem.props.HeaderProps props) {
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
        // With null props the view keeps whatever text it already shows, so a reused row shows its
        // old header until new props arrive.
        if (mProps != null) headerTextView.setText(mProps.text);
    }
}
