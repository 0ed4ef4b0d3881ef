/*
 * Binding for one image row of an FAQ answer. It exposes only the ImageView, which
 * ApplicationHelpAdapter fills with a bitmap fetched in the background. The binding has no
 * bindable variables, so the row's content is set on the view in code and not through layout
 * expressions. inflate creates a new row, and bind attaches to a view already inflated from
 * item_faq_image.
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
 * Base binding of item_faq_image, in the form the data binding compiler generates it.
 */
public abstract class ItemFaqImageBinding extends ViewDataBinding {
    /**
     * The adapter clears this view before every load. That way a recycled row does not show the
     * previous item's image while the new one is on its way.
     */
    @NonNull
    public final android.widget.ImageView ivReferenceGuide;

    protected ItemFaqImageBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.ImageView ivReferenceGuide
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReferenceGuide = ivReferenceGuide;
    }

    @NonNull
    public static ItemFaqImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFaqImageBinding>inflateInternal(inflater, R.layout.item_faq_image, root, attachToRoot, null);
    }

    public static ItemFaqImageBinding bind(@NonNull View view) {
        return (ItemFaqImageBinding) ViewDataBinding.bind(null, view, R.layout.item_faq_image);
    }
}
