/*
 * Base type for the disconnect-system screen's binding: it holds the disconnect button, fixed at
 * construction, and the current view model. Subclasses implement setViewModel so that assigning a
 * model also refreshes the views, and getViewModel only reads the field.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.systemprofile.list.disconnectsystem.viewmodel.IDisconnectSystemViewModel;

public abstract class FragmentDisconnectSystemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton disconnectButton;

    /**
     * Starts null.
     */
    @Bindable
    public IDisconnectSystemViewModel mViewModel;

    public FragmentDisconnectSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton disconnectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disconnectButton = disconnectButton;
    }

    public abstract void setViewModel(@Nullable IDisconnectSystemViewModel viewModel);


    @Nullable
    public IDisconnectSystemViewModel getViewModel() {
        return mViewModel;
    }
}
