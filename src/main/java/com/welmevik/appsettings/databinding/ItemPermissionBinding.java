/*
 * Abstract binding base for a permission row whose layout declares no variables, so it only keeps
 * the title and the read and write scope text views. inflate builds a new tree from
 * item_permission, and bind wraps a view already inflated from it.
 */
package com.welmevik.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_permission, in the form the data binding compiler generates it.
 */
public abstract class ItemPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView scopeReadTxv;
    @NonNull
    public final android.widget.TextView scopeWriteTxv;
    @NonNull
    public final android.widget.TextView titleTxv;

    protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView scopeReadTxv
            , android.widget.TextView scopeWriteTxv
            , android.widget.TextView titleTxv
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scopeReadTxv = scopeReadTxv;
        this.scopeWriteTxv = scopeWriteTxv;
        this.titleTxv = titleTxv;
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a given parent can still supply layout params without the view
        // being added to it. The trailing null means no DataBindingComponent is used.
        return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, null);
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of an item_permission layout, because the
        // binding class is picked by that layout id.
        return (ItemPermissionBinding) ViewDataBinding.bind(null, view, R.layout.item_permission);
    }
}
