/*
 * Abstract base for the system-name screen binding: it keeps the input layout, the update button
 * and the bindable view model, and leaves storing a new model to the subclass's setViewModel.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.systemprofile.list.name.viewmodel.ISystemNameViewModel;

public abstract class FragmentSystemNameBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout textLayoutVoucherCode;

    /**
     * Written by the subclass setter; getViewModel returns it as it is, so it is null until a
     * model has been set.
     */
    @Bindable
    public ISystemNameViewModel mViewModel;

    @NonNull
    public final AppCompatButton updateButton;

    public FragmentSystemNameBinding(Object obj, View view, int i, TextInputLayout textInputLayout, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.textLayoutVoucherCode = textInputLayout;
        this.updateButton = appCompatButton;
    }

    public abstract void setViewModel(@Nullable ISystemNameViewModel iSystemNameViewModel);

    @Nullable
    public ISystemNameViewModel getViewModel() {
        return mViewModel;
    }
}
