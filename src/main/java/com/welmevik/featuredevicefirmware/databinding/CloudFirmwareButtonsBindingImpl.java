/*
 * Binds a two-button bar to six variables: the text, visibility and enabled state of the buttons,
 * and a click listener. Each setter stores its value, sets one bit in mDirtyFlags, notifies the
 * property change and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock and pushes only the changed values onto the views. Clicks go through two callback objects
 * that call _internalCallbackOnClick with source id 1 for the positive button and 2 for cancel.
 * That method forwards each click to whatever listener is set when the click happens.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.View;

public final class CloudFirmwareButtonsBindingImpl extends CloudFirmwareButtonsBinding implements com.welmevik.featuredevicefirmware.generated.callback.OnClickListener.Listener {

    public final com.welmevik.featuredevicefirmware.generated.callback.OnClickListener mCallback2;
    public final com.welmevik.featuredevicefirmware.generated.callback.OnClickListener mCallback1;

    /**
     * Three views are located in the root by their tags: index 0 is the ConstraintLayout root, 1
     * an AppCompatButton and 2 a MaterialButton.
     */
    public CloudFirmwareButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CloudFirmwareButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // The tags are cleared once the views are found, and setRootTag then marks the root with
        // this binding.
        this.cancelButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // Both callbacks must exist before invalidateAll, because the full rebind it requests
        // attaches them to the buttons under bit 0x40.
        mCallback2 = new com.welmevik.featuredevicefirmware.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.welmevik.featuredevicefirmware.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit. Every mask tested in executeBindings contains
                // it, so the next rebind refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
        if (20 == variableId) {
            setNegativeButtonText((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setListener((com.welmevik.core.utils.IButtonListener) variable);
        }
        else if (26 == variableId) {
            setPositiveButtonVisibility((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setPositiveButtonEnable((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setPositiveButtonText((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setNegativeButtonVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits used by the six setters: 0x1 negative text, 0x2 listener, 0x4 positive visibility, 0x8
     * positive enabled, 0x10 positive text, 0x20 negative visibility.
     */
    @Override
    public final void setNegativeButtonText(java.lang.String NegativeButtonText) {
        this.mNegativeButtonText = NegativeButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setListener(com.welmevik.core.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The listener is read from mListener when a
            // click happens, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setPositiveButtonVisibility(java.lang.Boolean PositiveButtonVisibility) {
        this.mPositiveButtonVisibility = PositiveButtonVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setPositiveButtonEnable(java.lang.Boolean PositiveButtonEnable) {
        this.mPositiveButtonEnable = PositiveButtonEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setPositiveButtonText(java.lang.String PositiveButtonText) {
        this.mPositiveButtonText = PositiveButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setNegativeButtonVisibility(java.lang.Boolean NegativeButtonVisibility) {
        this.mNegativeButtonVisibility = NegativeButtonVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit and causes another pass, rather than its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NegativeButtonText = mNegativeButtonText;
        java.lang.Boolean PositiveButtonVisibility = mPositiveButtonVisibility;
        java.lang.Boolean PositiveButtonEnable = mPositiveButtonEnable;
        float positiveButtonAlpha = 0f;
        java.lang.String PositiveButtonText = mPositiveButtonText;
        java.lang.Boolean NegativeButtonVisibility = mNegativeButtonVisibility;
        int positiveButtonVisibility = 0;
        boolean PositiveButtonEnableViewUtilsUnboxPositiveButtonEnable = false;
        int negativeButtonVisibilityCancelButtonGONEVISIBLE = 0;
        boolean negativeButtonVisibilityViewUtilsUnboxNegativeButtonVisibility = false;

        if ((dirtyFlags & 0x44L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset visibility hides the
                // button: null or FALSE gives GONE, and TRUE gives VISIBLE.
                boolean positiveButtonVisibilityViewUtilsUnboxPositiveButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(PositiveButtonVisibility);
                if((dirtyFlags & 0x44L) != 0) {
                    if(positiveButtonVisibilityViewUtilsUnboxPositiveButtonVisibility) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                positiveButtonVisibility = positiveButtonVisibilityViewUtilsUnboxPositiveButtonVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // Example: FALSE or null gives alpha 0.5 and setEnabled(false), while TRUE gives
                // alpha 1 and setEnabled(true).
                PositiveButtonEnableViewUtilsUnboxPositiveButtonEnable = androidx.databinding.ViewDataBinding.safeUnbox(PositiveButtonEnable);
                if((dirtyFlags & 0x48L) != 0) {
                    if(PositiveButtonEnableViewUtilsUnboxPositiveButtonEnable) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // a disabled positive button is drawn half transparent
                positiveButtonAlpha = PositiveButtonEnableViewUtilsUnboxPositiveButtonEnable ? 1f : 0.5f;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // As with the positive button, a null negative visibility unboxes to false and
                // hides the cancel button.
                negativeButtonVisibilityViewUtilsUnboxNegativeButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(NegativeButtonVisibility);
                if((dirtyFlags & 0x60L) != 0) {
                    if(negativeButtonVisibilityViewUtilsUnboxNegativeButtonVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                negativeButtonVisibilityCancelButtonGONEVISIBLE = negativeButtonVisibilityViewUtilsUnboxNegativeButtonVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, NegativeButtonText);
        }
        // Click listeners are attached only on a full invalidate, since the two callback fields
        // are final and never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.positiveButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // View.setAlpha exists from API 11, so older builds skip the alpha but still get the
            // enabled state.
            if (getBuildSdkInt() >= 11) {
                this.positiveButton.setAlpha(positiveButtonAlpha);
            }
            this.positiveButton.setEnabled(PositiveButtonEnableViewUtilsUnboxPositiveButtonEnable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.cancelButton.setVisibility(negativeButtonVisibilityCancelButtonGONEVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.positiveButton.setVisibility(positiveButtonVisibility);
        }
        // Example: a lone setPositiveButtonText sets 0x10, so only this mask 0x50 and no other
        // matches, and just the positive button's text is updated.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, PositiveButtonText);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 2 is the cancel
        // button's callback and 1 the positive button's.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                java.lang.String listenerNegativeButtonText = null;
                // The listener takes the cancel click; with no listener the click does nothing.
                com.welmevik.core.utils.IButtonListener listener1 = mListener;
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener1.onCancelClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                java.lang.String listener1PositiveButtonText = null;
                // Same as above for the positive click.
                com.welmevik.core.utils.IButtonListener listener1 = mListener;
                boolean listener1JavaLangObjectNull = false;

                listener1JavaLangObjectNull = (listener1) != (null);
                if (listener1JavaLangObjectNull) {
                    listener1.onPositiveClick();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before the first rebind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
