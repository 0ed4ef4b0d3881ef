/*
 * Holds the single text view of a message row; it declares no bindable variables, so binding never
 * writes its text.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageBinding extends ViewDataBinding {

    public final TextView messageText;

    public ItemMessageBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.messageText = textView;
    }
}
