package com.welmevik.devicemenusystem.generated.callback;

/**
 * Forwards a view click to the binding that created it, as the data binding compiler generates it
 * for the device menu's bindings.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;

    public OnClickListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
