package com.welmevik.productregistration.generated.callback;

/**
 * The click callback of this module's bindings: a click is handed to the owning binding with the
 * source id it was created with.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
