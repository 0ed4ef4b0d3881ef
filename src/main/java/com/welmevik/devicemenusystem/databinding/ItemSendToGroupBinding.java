/*
 * Holds the views of the item_send_to_group row, of which only the image view is exposed. The row
 * has no bound data, so there is no props setter or getter. inflate creates the row from
 * R.layout.item_send_to_group, and bind wraps a view already inflated from it.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_send_to_group, in the form the data binding compiler generates it: the row that sends the menu's values to a group.
 */
public abstract class ItemSendToGroupBinding extends ViewDataBinding {

    /**
     * Nothing in the binding sets this image; its owner does.
     */
    @NonNull
    public final android.widget.ImageView sendToGroupImageView;

    protected ItemSendToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView sendToGroupImageView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendToGroupImageView = sendToGroupImageView;
    }

    @NonNull
    public static ItemSendToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root to root itself.
        return ViewDataBinding.<ItemSendToGroupBinding>inflateInternal(inflater, R.layout.item_send_to_group, root, attachToRoot, null);
    }

    @NonNull
    public static ItemSendToGroupBinding bind(@NonNull View view) {
        // view must be the root of an item_send_to_group layout.
        return (ItemSendToGroupBinding) ViewDataBinding.bind(null, view, R.layout.item_send_to_group);
    }
}
