/*
 * Turns each view click into a call on one shared listener, passing the source id given at
 * construction so the listener can tell several views apart.
 */
package com.welmevik.history.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The clicked view is dropped; only the id reaches the listener.
        mListener._internalCallbackOnClick(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
