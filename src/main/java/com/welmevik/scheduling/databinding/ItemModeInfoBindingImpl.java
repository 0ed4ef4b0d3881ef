/*
 * Binds a ModeInfoProps to a card that shows a parameter name and its display value in two
 * TextViews. setProps, directly or through setVariable id 27, stores the object, marks bit 0x1 and
 * asks for a rebind. executeBindings copies and clears the flags, then writes both strings when
 * the props bit or the full-refresh bit 0x2 is set. The props object is not registered for change
 * callbacks, so edits to its fields appear only after props is set again or everything is
 * invalidated.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps;

public final class ItemModeInfoBindingImpl extends ItemModeInfoBinding {

    // Internal
    public              long                     mDirtyFlags = -1;


    public ItemModeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this( bindingComponent, root, mapBindings(bindingComponent, root,3, null, null));
    }
    private ItemModeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes parameterName and slot 2 becomes parameterUnit; the unit view is later
        // given displayValue.
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              );
        ((MaterialCardView) bindings[0]).setTag(null);
        parameterName.setTag(null);
        parameterUnit.setTag(null);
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
        if (27 == variableId) {
            setProps((ModeInfoProps) variable);
        }
        else {
            // Any id other than 27 returns false and leaves the stored props untouched.
            variableSet = false;
            
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable ModeInfoProps props) {
        this.mProps = props;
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
            dirtyFlags = mDirtyFlags;
            // The rest of the method tests only the local copy, so bits set while the views are
            // being written stay for the next pass.
            mDirtyFlags = 0;
        }
        String propsDisplayValue = null;
        ModeInfoProps props = mProps;
        String propsParameterName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When props is null, both strings stay null and are still passed to the two text
                // setters.
                if (props != null) {
                    // read props.displayValue
                    propsDisplayValue = props.displayValue;
                    // read props.parameterName
                    propsParameterName = props.parameterName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.parameterName, propsParameterName);
            TextViewBindingAdapter.setText(this.parameterUnit, propsDisplayValue);
        }
    }
}
