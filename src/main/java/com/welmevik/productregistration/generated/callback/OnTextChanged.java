/*
 * Forwards text changes to the manual screen's view model. Each change reads the view model
 * currently held by the FragmentManualBindingImpl given as listener. That view model's
 * onOperatingInfoUpdate receives the new text.
 */
package com.welmevik.productregistration.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.productregistration.databinding.FragmentManualBindingImpl;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged{
    // listener field
    public final Listener mListener;
    public OnTextChanged(Listener listener) {
        mListener = listener;
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        IManualViewModel viewmodel = null;

        // The view model is read per event, not kept from the constructor, so one bound later
        // still receives changes. A listener of another type makes this cast throw
        // ClassCastException.
        viewmodel = ((FragmentManualBindingImpl) mListener).mViewModel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no view model bound, the change is dropped.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onOperatingInfoUpdate(arg0);
        }
    }
    /**
    * Listener for OnTextChanged
    */
    public interface Listener {
    }
}
