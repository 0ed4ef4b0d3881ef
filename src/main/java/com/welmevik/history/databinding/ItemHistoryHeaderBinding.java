/*
 * Abstract binding of a category header row. It exposes no view fields, only the
 * HistoryHeaderProps variable set through setItem. HistoryAdapter inflates it for view type 0 and
 * binds each header with setItem followed by executePendingBindings.
 */
package com.welmevik.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.history.props.HistoryHeaderProps;

/** Binding base of item_history_header (as the data binding compiler would generate it). */
public abstract class ItemHistoryHeaderBinding extends ViewDataBinding {

    @Bindable
    public HistoryHeaderProps mItem;

    /**
     * Takes no view arguments, so code can reach the row only through the binding's root and its
     * item.
     */
    protected ItemHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable HistoryHeaderProps item);

    @NonNull
    public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_history_header, root, attachToRoot);
    }
}
