/*
 * Routes a tap on a view to the button listener held by a CloudFirmwareButtonsBindingImpl,
 * choosing the call by the source id fixed at construction: 1 calls onPositiveClick and 2 calls
 * onCancelClick. The listener is read from the binding when the tap arrives, so one set after this
 * object was built is still used. A null listener, or any other id, makes the tap do nothing.
 */
package com.welmevik.featuredevicefirmware.generated.callback;

import android.view.View;

import com.welmevik.core.utils.IButtonListener;
import com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBinding;
import com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBindingImpl;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    /**
     * Set by whoever builds this listener; only the values 1 and 2 lead to a call in onClick.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The Listener passed to the constructor must be a CloudFirmwareButtonsBindingImpl, or
        // this cast throws ClassCastException on the first tap.
        CloudFirmwareButtonsBinding view = (CloudFirmwareButtonsBindingImpl) mListener;
        switch(mSourceId) {
            case 1: {
                IButtonListener mListenerGetListener = view.mListener;
                boolean mListenerJavaLangObjectNull = false;
                mListenerJavaLangObjectNull = (mListenerGetListener) != (null);
                if (mListenerJavaLangObjectNull) {
                    mListenerGetListener.onPositiveClick();
                }
                break;
            }
            case 2: {
                IButtonListener mListenerGetListener = view.mListener;
                boolean mListenerJavaLangObjectNull = false;
                mListenerJavaLangObjectNull = (mListenerGetListener) != (null);
                if (mListenerJavaLangObjectNull) {
                    mListenerGetListener.onCancelClick();
                }
                break;
            }
        }
    }
    /**
     * It declares no methods, so it only marks what may be passed in; onClick reaches the binding
     * through the cast instead.
     */
    public interface Listener {
    }
}
