/*
 * Exposes the retry button of the error-loading screen as a typed field;
 * FragmentErrorLoadingBindingImpl builds it from the inflated layout and declares no bindable
 * variables.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentErrorLoadingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton retryButton;
    public FragmentErrorLoadingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton retryButton, TextView messageTextView) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
    }
}
