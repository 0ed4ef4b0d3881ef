/*
 * Routes clicks from buttons to the IButtonListener held by an item-buttons binding. Each instance
 * pairs that binding, as its Listener, with a source id; onClick reads the binding's current
 * listener and calls the method the id selects.
 */
package com.welmevik.scheduling.generated.callback;

import android.view.View;

import com.welmevik.scheduling.databinding.ItemButtonsBinding;
import com.welmevik.scheduling.databinding.ItemButtonsBindingImpl;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class OnClickListener implements View.OnClickListener{

	/**
	 * Has no methods; onClick uses it only by casting to ItemButtonsBindingImpl.
	 */
	public interface Listener {
	}

    public final Listener mListener;

    /**
     * Ids 1 to 5 pick next, positive, cancel, disable and cancel-button clicks in that order; any
     * other id does nothing.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

	@Override
	public final void onClick(View callbackArg_0) {
		Listener listener = mListener;
        // The listener must be an ItemButtonsBindingImpl, otherwise this cast throws
        // ClassCastException.
        ItemButtonsBinding binding = (ItemButtonsBindingImpl)listener;
        // Read on every click, so a listener set on the binding later is still used; while it is
        // null, clicks are ignored.
        IButtonListener buttonListener = binding.mListener;

        // The source id tells which button of the binding was clicked.
        switch (mSourceId) {
            case 1:
                if (buttonListener != null) {
                    buttonListener.onNextClick();
                }
                break;
            case 2:
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                break;
            case 3:
                if (buttonListener != null) {
                    buttonListener.onCancelClick();
                }
                break;
            case 4:
                if (buttonListener != null) {
                    buttonListener.onDisableClick();
                }
                break;
            case 5:
                if (buttonListener != null) {
                    buttonListener.onCancelButtonClick();
                }
                break;
            default:
                break;
        }
	}
}
