/*
 * Binds one boolean menu item, where a Switch inside a root FrameLayout takes its checked state,
 * enabled state and title from a BooleanProps. Setting the props ORs bit 0x1 into mDirtyFlags and
 * requests a rebind. executeBindings then copies the three props fields onto the switch in one
 * pass. No fields are observed, so the switch changes only when props are set again or all
 * bindings are invalidated.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.BooleanProps;

public final class ItemBooleanBindingImpl extends ItemBooleanBinding  {

    public ItemBooleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so both slots come from the layout's binding tags, with the root in
        // 0 and the switch in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemBooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means props changed and 0x2 means full rebind. executeBindings reacts
                // to either one through mask 0x3.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the props variable id, the same id setProps passes to notifyPropertyChanged.
        if (27 == variableId) {
            setProps((BooleanProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(BooleanProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Flags are read and cleared together under the lock, so a setProps call during the
            // pass schedules its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsChecked = false;
        BooleanProps props = mProps;
        boolean propsEnabled = false;
        java.lang.String propsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null props the defaults stand: the switch is unchecked and disabled, and
                // its text is set to null.
                if (props != null) {
                    // read props.checked
                    propsChecked = props.checked;
                    // read props.enabled
                    propsEnabled = props.enabled;
                    // read props.title
                    propsTitle = props.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // The props fields are plain reads, so later changes to the same BooleanProps
                    // object appear only after setProps is called again.
                    CompoundButtonBindingAdapter.setChecked(this.switchButton, propsChecked);
                    this.switchButton.setEnabled(propsEnabled);
                    TextViewBindingAdapter.setText(this.switchButton, propsTitle);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
