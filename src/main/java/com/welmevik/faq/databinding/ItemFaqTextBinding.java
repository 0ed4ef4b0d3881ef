/*
 * Binding for a plain text paragraph of an answer. It exposes one TextView, and
 * ApplicationHelpAdapter assigns CommonTextProps.text to that view directly. The binding declares
 * no variables. inflate builds a row from item_faq_text, and bind wraps a view already inflated
 * from that layout.
 */
package com.welmevik.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_faq_text, in the form the data binding compiler generates it.
 */
public abstract class ItemFaqTextBinding extends ViewDataBinding {
    /**
     * Despite its cl prefix this is a TextView. The adapter overwrites its text on every bind.
     */
    @NonNull
    public final android.widget.TextView clText;

    protected ItemFaqTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.TextView clText
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clText = clText;
    }

    @NonNull
    public static ItemFaqTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFaqTextBinding>inflateInternal(inflater, R.layout.item_faq_text, root, attachToRoot, null);
    }

    public static ItemFaqTextBinding bind(@NonNull View view) {
        return (ItemFaqTextBinding) ViewDataBinding.bind(null, view, R.layout.item_faq_text);
    }
}
