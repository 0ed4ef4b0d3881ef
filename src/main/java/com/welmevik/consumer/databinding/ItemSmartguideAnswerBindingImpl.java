/*
 * Concrete binding of a smart guide answer item. Each setter records which variable changed in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears the flags and updates
 * only the affected parts of the button. A click on the button goes through mCallback1 into
 * _internalCallbackOnClick, which passes the props current at click time to the listener.
 */
package com.welmevik.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.R;
import com.welmevik.consumer.generated.callback.OnClickListener;
import com.welmevik.consumer.representation.smartguide.props.SmartguideAnswerProps;
import com.welmevik.consumer.representation.smartguide.utils.ISmartguideOnClickListener;

/**
 * Binds one answer: its text on the button, whose click hands the answer to the listener. Dirty
 * bits: 0x1 listener, 0x2 props, 0x4 full rebind.
 */
public final class ItemSmartguideAnswerBindingImpl extends ItemSmartguideAnswerBinding
        implements OnClickListener.Listener {

    /**
     * Maps the button's id to slot 1 of the array that mapBindings fills; slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnSmartguideAnswer, 1);
    }

    public final OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to the full-rebind
     * bit alone.
     */
    public long mDirtyFlags = -1;

    public ItemSmartguideAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the views array: the root and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSmartguideAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives. This layout has only one
        // callback, so the id is never checked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs during the update
        // therefore sets its bit again and gets a later pass, rather than having its change
        // cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartguideAnswerProps props = mProps;
        java.lang.String propsText = null;
        // 0x6 means props (0x2) or full rebind (0x4). A listener change alone (0x1) leaves the
        // button untouched, because the listener is read only when a click happens.
        if ((dirtyFlags & 0x6L) != 0) {
            if (props != null) {
                // read props.text
                propsText = props.text;
            }
        }
        // mCallback1 never changes, so the click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSmartguideAnswer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.btnSmartguideAnswer, propsText);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        // Both fields are read at click time, so the latest setListener and setProps win. A null
        // props is still passed on, while a null listener drops the click.
        ISmartguideOnClickListener listener = mListener;
        SmartguideAnswerProps props = mProps;
        if (listener != null) {
            listener.onAnswerClick(props);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 19: listener, 27: props
        if (19 == variableId) {
            setListener((ISmartguideOnClickListener) variable);
            return true;
        }
        if (27 == variableId) {
            setProps((SmartguideAnswerProps) variable);
            return true;
        }
        // Any other id is not a variable of this layout, and returning false tells the caller so.
        return false;
    }

    @Override
    public void setListener(@Nullable ISmartguideOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setProps(@Nullable SmartguideAnswerProps Props) {
        this.mProps = Props;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
