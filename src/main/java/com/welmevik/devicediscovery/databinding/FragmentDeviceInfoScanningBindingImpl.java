/*
 * Wires a QR scanning screen's help and positive buttons to an IDeviceInfoScanningListener. No
 * LiveData is observed, so onFieldChange always returns false and the only dirty bits are the
 * listener (0x1) and full invalidation (0x2). Click listeners are attached once on full
 * invalidation, and each click reads mListener at the moment it happens, so replacing the listener
 * takes effect without reattaching anything.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentDeviceInfoScanningBindingImpl extends FragmentDeviceInfoScanningBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {
    /**
     * Source id 1 serves the positive button and source id 2 the help button;
     * _internalCallbackOnClick switches on these ids.
     */
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback8;
    /**
     * The scanner view has an id but no binding expression, so it is mapped by id into slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.throbber, 3);
    }

    public FragmentDeviceInfoScanningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDeviceInfoScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slots 2, 1 and 3 become the help button, the positive button and
        // the scanner view.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (AppCompatButton) bindings[1],
                (ZXingScannerView) bindings[3]);
        this.helpButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 does work in executeBindings; setListener's 0x1 still schedules a pass,
            // but that pass changes no view.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the listener variable id
        if (19 == variableId) {
            setListener((IDeviceInfoScanningListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new listener is used on the next click without any view update, because clicks read
     * mListener at click time.
     */
    public void setListener(IDeviceInfoScanningListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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

        // Both listeners are attached only when a full invalidation is pending, as happens from
        // the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.helpButton.setOnClickListener(mCallback8);
            this.positiveButton.setOnClickListener(mCallback7);
        }
    }

    public final void _internalCallbackOnClick(int sourceId) {
        // Ids follow the constructor: 2 is help, 1 is positive; with a null listener the click is
        // ignored, and any other id does nothing.
        switch(sourceId) {
            case 2: {
                // listener
                IDeviceInfoScanningListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = ((listener) != (null));
                if (listenerJavaLangObjectNull) {


                    listener.onHelpClick();
                }
                break;
            }
            case 1: {
                // listener
                IDeviceInfoScanningListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = ((listener) != (null));
                if (listenerJavaLangObjectNull) {


                    listener.onPositiveButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
