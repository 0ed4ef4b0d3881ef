/*
 * Binds a reusable row of five buttons, three MaterialButtons and two AppCompatButtons. Each
 * button gets its text from a nullable String variable, and every click goes through a numbered
 * OnClickListener back to this object, which acts as its Listener. Each of the six setters sets
 * its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits and
 * reapplies only the texts whose bit, or the full-refresh bit 0x40, is set. The click listeners
 * are fixed objects created once in the constructor, so they are attached only on a full refresh.
 * A parent binding drives this one through its setters and then executeBindingsOn.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemButtonsBindingImpl extends ItemButtonsBinding implements com.welmevik.scheduling.generated.callback.OnClickListener.Listener {

    // listeners
    public final com.welmevik.scheduling.generated.callback.OnClickListener mCallback5;
    /**
     * Each callback carries a source id that tells this binding which button was clicked. The
     * wiring in executeBindings makes 1 next, 2 positive, 3 cancel, 4 disable and 5 cancelMode.
     */
    public final com.welmevik.scheduling.generated.callback.OnClickListener mCallback3;
    public final com.welmevik.scheduling.generated.callback.OnClickListener mCallback4;
    public final com.welmevik.scheduling.generated.callback.OnClickListener mCallback1;
    public final com.welmevik.scheduling.generated.callback.OnClickListener mCallback2;

    public ItemButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table and no id map are passed, so all six slots come from the bound views
        // the constructor later untags: slot 0 is the root, slots 1 to 5 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order (3, 5, 4, 1, 2). The super constructor's parameter
        // order decides which field each slot ends up in.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.cancelModeButton.setTag(null);
        this.disableButton.setTag(null);
        this.nextButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback5 = new com.welmevik.scheduling.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.welmevik.scheduling.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.welmevik.scheduling.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.welmevik.scheduling.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welmevik.scheduling.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x40 alone. Every text mask below includes 0x40, so the first
                // pass applies all five texts and all click listeners.
                mDirtyFlags = 0x40L;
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
        // Each recognized id dispatches to its setter with a cast, so a value of the wrong type
        // throws ClassCastException; an unknown id returns false.
        if (22 == variableId) {
            setNextButtonText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCancelButtonText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDisableButtonText((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setPositiveButtonText((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setNegativeButtonText((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setListener((com.welmevik.scheduling.schedulemode.utils.IButtonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setNextButtonText(@Nullable java.lang.String NextButtonText) {
        this.mNextButtonText = NextButtonText;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x41 before nextButton's text is written; the other text
            // setters follow the same pattern with their own bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setCancelButtonText(@Nullable java.lang.String CancelButtonText) {
        this.mCancelButtonText = CancelButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setDisableButtonText(@Nullable java.lang.String DisableButtonText) {
        this.mDisableButtonText = DisableButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setPositiveButtonText(@Nullable java.lang.String PositiveButtonText) {
        this.mPositiveButtonText = PositiveButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setNegativeButtonText(@Nullable java.lang.String NegativeButtonText) {
        this.mNegativeButtonText = NegativeButtonText;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x50, which writes cancelButton, not cancelModeButton.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setListener(@Nullable com.welmevik.scheduling.schedulemode.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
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
        // Copying the fields to locals gives each setText in this pass one consistent read, even
        // if a setter runs on another thread meanwhile.
        java.lang.String mNextButtonText = this.mNextButtonText;
        java.lang.String mCancelButtonText = this.mCancelButtonText;
        java.lang.String mDisableButtonText = this.mDisableButtonText;
        java.lang.String mPositiveButtonText = this.mPositiveButtonText;
        java.lang.String mNegativeButtonText = this.mNegativeButtonText;

        // The callback objects never change after construction, so attaching them only on a full
        // refresh is enough.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cancelButton.setOnClickListener(mCallback3);
            this.cancelModeButton.setOnClickListener(mCallback5);
            this.disableButton.setOnClickListener(mCallback4);
            this.nextButton.setOnClickListener(mCallback1);
            this.positiveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is 0x40 | 0x10, so cancelButton shows the negative text. The cancel text goes
            // to cancelModeButton under 0x42.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, mNegativeButtonText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelModeButton, mCancelButtonText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disableButton, mDisableButtonText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, mNextButtonText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null text leaves the button showing no text, and TextViewBindingAdapter.setText
            // skips the write when the content has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, mPositiveButtonText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonText
        flag 1 (0x2L): cancelButtonText
        flag 2 (0x4L): disableButtonText
        flag 3 (0x8L): positiveButtonText
        flag 4 (0x10L): negativeButtonText
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
