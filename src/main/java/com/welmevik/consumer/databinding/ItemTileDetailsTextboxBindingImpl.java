/*
 * Concrete binding for the text-box row, tracking five dirty bits. They are: 0x1 for props
 * replaced or fully changed, 0x2 for an error-label LiveData emission, 0x4 for view model
 * replaced, 0x8 for props field 43 changed, and 0x10 for invalidate all. setProps and setViewModel
 * record their bits and schedule a rebind. onFieldChange routes props changes (local field 0) and
 * LiveData changes (local field 1). executeBindings then recomputes only the values whose masks
 * meet the snapshot.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps;
import com.welmevik.core.utils.ui.BindingAdaptersKt;

public final class ItemTileDetailsTextboxBindingImpl extends ItemTileDetailsTextboxBinding  {

    public long mDirtyFlags = -1L;

    public ItemTileDetailsTextboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A null id map means all three child views are found by binding tags, with the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemTileDetailsTextboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the props and 1 for the view model's error-label LiveData.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.inputView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textBox.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in all three masks (0x16, 0x19 and 0x11), so a full rebind refreshes
            // the error label, the input text and the title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44: viewModel, 27: props
        if (44 == variableId) {
            setViewModel((ITileDetailsListener) variable);
        }
        else if (27 == variableId) {
            setProps((TileDetailsTextBoxProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ITileDetailsListener ViewModel) {
        // Only the LiveData returned by the view model is observed, and it is registered inside
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setProps(TileDetailsTextBoxProps Props) {
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((TileDetailsTextBoxProps) object, fieldId);
            case 1 :
                // The LiveData is cast raw here, and its value is cast to String later.
                return onChangeViewModelTextBoxErrorLabel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(TileDetailsTextBoxProps Props, int fieldId) {
        // Field 0 marks the whole props dirty. Field 43 sets 0x8, which only the 0x19 mask for the
        // input text reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBoxErrorLabel(LiveData ViewModelTextBoxErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ITileDetailsListener viewModel = mViewModel;
        java.lang.String viewModelTextBoxErrorLabelGetValue = null;
        LiveData viewModelTextBoxErrorLabel = null;
        TileDetailsTextBoxProps props = mProps;
        java.lang.String propsMValue = null;
        java.lang.String propsLabel = null;

        // 0x16 = 0x10 | 0x4 | 0x2, so a new view model, a LiveData emission or a full rebind
        // fetches the LiveData again.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelTextBoxErrorLabel = viewModel.getTextBoxErrorLabel();
                }
                // Registering on every pass moves observation to whatever LiveData the current
                // view model returns. With a null view model the slot is cleared and the error
                // label becomes null.
                updateLiveDataRegistration(1, viewModelTextBoxErrorLabel);
                if (viewModelTextBoxErrorLabel != null) {
                    viewModelTextBoxErrorLabelGetValue = (java.lang.String) viewModelTextBoxErrorLabel.getValue();
                }
        }
        // 0x19 = 0x10 | 0x8 | 0x1. Both value and label are read here, although the title only
        // rewrites under the narrower 0x11 mask.
        if ((dirtyFlags & 0x19L) != 0) {
                if (props != null) {
                    propsMValue = props.mValue;
                    propsLabel = props.label;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.inputView, propsMValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The error label receives null when there is no view model, no LiveData or no value
            // yet.
            BindingAdaptersKt.setErrorLabel(this.textBox, viewModelTextBoxErrorLabelGetValue);
        }
        // 0x11 leaves out 0x8, so a field-43 change rewrites the input text but not the title.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, propsLabel);
        }
    }
}
