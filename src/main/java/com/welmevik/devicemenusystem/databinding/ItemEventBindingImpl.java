/*
 * Binds one event menu item. An AppCompatButton shows the text from an EventProps and, when
 * clicked, reports that props' eventId to an IClickListener. The listener and props arrive through
 * setListener and setProps, or through setVariable with ids 19 and 27. Each setter ORs its own
 * dirty bit and requests a rebind. executeBindings writes the button text and, on a full rebind,
 * attaches mCallback2, which routes clicks to _internalCallbackOnClick.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.generated.callback.OnClickListener;
import com.welmevik.devicemenusystem.props.EventProps;
import com.welmevik.devicemenusystem.utils.IClickListener;

public final class ItemEventBindingImpl extends ItemEventBinding implements OnClickListener.Listener {

    /**
     * Routes each buttonNext click back to this binding's _internalCallbackOnClick.
     */
    public final OnClickListener mCallback2;

    public ItemEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both slots come from the layout's binding tags, with the root FrameLayout in 0 and the
        // button in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            );
        this.buttonNext.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is the listener, 0x2 is props and 0x4 is a full rebind.
                mDirtyFlags = 0x4L;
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
        if (19 == variableId) {
            setListener((IClickListener) variable);
        }
        else if (27 == variableId) {
            setProps((EventProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(IClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1. The listener is read at click time, so a
            // new listener takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setProps(EventProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        EventProps props = mProps;
        java.lang.String propsText = null;

        // Mask 0x6 matches changed props or a full rebind, so a listener change alone skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (props != null) {
                    // read props.text
                    propsText = props.text;
                }
        }
        // The click listener is set only on a full rebind, and the constructor's invalidateAll
        // ensures one such pass happens.
        if ((dirtyFlags & 0x4L) != 0) {
                this.buttonNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // With null props the button text is set to null.
                    TextViewBindingAdapter.setText(this.buttonNext, propsText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        IClickListener listener = mListener;
        EventProps props = mProps;

        if (listener != null) {
            // A click is dropped unless both listener and props are set. The eventId comes from
            // the props current at click time, not from the last bind pass.
            if (props != null) {
                listener.onEventPressed(props.eventId);
            }
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
