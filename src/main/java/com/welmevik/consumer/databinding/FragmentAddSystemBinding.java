/*
 * Declares the two buttons and the bound IAddSystemListener for an add-system fragment layout,
 * leaving setListener and the view updates to FragmentAddSystemBindingImpl.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAddSystemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addSystemButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton refreshSystemsButton;

    // Bound data
    @androidx.databinding.Bindable
    public com.welmevik.consumer.representation.systems.addsystem.IAddSystemListener mListener;

    public FragmentAddSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton addSystemButton
        , com.google.android.material.button.MaterialButton refreshSystemsButton
        , android.widget.TextView textView5
    ) {
        // _localFieldCount is how many observed fields a subclass may register;
        // FragmentAddSystemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.addSystemButton = addSystemButton;
        this.refreshSystemsButton = refreshSystemsButton;

    }

    /**
     * Implementations store the listener and schedule a rebind; clicks then reach it.
     */
    public abstract void setListener(@Nullable com.welmevik.consumer.representation.systems.addsystem.IAddSystemListener listener);
}
