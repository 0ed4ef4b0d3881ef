/*
 * Maps item_numerical's picker and two TextViews into the base fields and writes
 * NumericalProps.getText() into the title. setProps, or setVariable with id 27, stores the props,
 * marks bit 1 dirty, notifies id 27 and schedules executeBindings. executeBindings clears the bits
 * under the lock and then sets the title if props are present.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_numerical as the data binding compiler would: a numeric setting with its picker; its holder writes the value.
 */
public class ItemNumericalBindingImpl extends ItemNumericalBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNumericalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: slot 3 is the picker, slot 1 the title and slot 2 the
        // value view, so the cast order below differs from slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemNumericalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[3]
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
        // 27 is the only id this layout accepts, and a value of another type under that id fails
        // the cast.
        if (27 == variableId) {
            setProps((com.welmevik.devicemenusystem.props.NumericalProps) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProps(com.welmevik.devicemenusystem.props.NumericalProps props) {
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
        // The picker and valueTextView are left untouched here, and with null props nothing is
        // written.
        if (mProps != null) titleTextView.setText(mProps.getText());
    }
}
