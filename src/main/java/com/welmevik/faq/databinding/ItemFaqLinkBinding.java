/*
 * Binding for one link row of the help list. It exposes the row's icon and label. LinkViewHolder
 * writes the label and sets a click listener on the root view. There are no bindable variables, so
 * the text is assigned directly in code each time a row is bound. inflate builds a new row from
 * item_faq_link, and bind wraps a view already inflated from it.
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
 * Base binding of item_faq_link, in the form the data binding compiler generates it.
 */
public abstract class ItemFaqLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLinkIcon;
    /**
     * Holds either a question's LinkProps.text or the customer support title string. Which one
     * depends on whether LinkViewHolder.bind or bindCustomerSupport ran last for this row.
     */
    @NonNull
    public final android.widget.TextView txvLinkText;

    protected ItemFaqLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.ImageView ivLinkIcon
                    , android.widget.TextView txvLinkText
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLinkIcon = ivLinkIcon;
        this.txvLinkText = txvLinkText;
    }

    @NonNull
    public static ItemFaqLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFaqLinkBinding>inflateInternal(inflater, R.layout.item_faq_link, root, attachToRoot, null);
    }

    public static ItemFaqLinkBinding bind(@NonNull View view) {
        return (ItemFaqLinkBinding) ViewDataBinding.bind(null, view, R.layout.item_faq_link);
    }
}
