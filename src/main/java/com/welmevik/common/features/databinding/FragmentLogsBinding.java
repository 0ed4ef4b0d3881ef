package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_logs (the log text view), in the form the data binding compiler generates it.
 */
public abstract class FragmentLogsBinding extends ViewDataBinding {
    @NonNull
    public final TextView logsTextView;

    protected FragmentLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView logsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logsTextView = logsTextView;
    }
}
