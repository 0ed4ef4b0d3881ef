/*
 * Abstract binding of one parameter row: a title TextView, the switch, and the HistoryProps
 * variable set through setItem. HistoryAdapter inflates it through DataBindingUtil with the row's
 * parent and false, binds each item with setItem followed by executePendingBindings, and wires
 * optionSwitch itself.
 */
package com.welmevik.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.consumer.R;
import com.welmevik.history.props.HistoryProps;

/** Binding base of item_history (as the data binding compiler would generate it). */
public abstract class ItemHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemTitle;

    /**
     * HistoryAdapter clears and then re-sets this switch's listener around each bind.
     */
    @NonNull
    public final SwitchMaterial optionSwitch;

    @Bindable
    public HistoryProps mItem;

    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemTitle, SwitchMaterial optionSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
        this.optionSwitch = optionSwitch;
    }

    /**
     * A value set here reaches the views on the next binding pass, which is why the adapter calls
     * executePendingBindings right after it.
     */
    public abstract void setItem(@Nullable HistoryProps item);

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_history, root, attachToRoot);
    }
}
