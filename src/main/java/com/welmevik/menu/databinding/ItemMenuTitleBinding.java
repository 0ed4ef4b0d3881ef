/*
 * Abstract binding of a menu title row. It exposes the row's RelativeLayout and a CommonTextProps
 * variable, which is set through the abstract setProps and read back with getProps. inflate goes
 * through ViewDataBinding.inflateInternal for R.layout.item_menu_title, with no binding component.
 */
package com.welmevik.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

import props.CommonTextProps;

/**
 * Base binding of item_menu_title, in the form the data binding compiler generates it.
 */
public abstract class ItemMenuTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout menuCellLayout;

    /**
     * This field is protected, unlike the history bindings' variables, so callers outside
     * subclasses read it only through getProps.
     */
    @Bindable
    protected CommonTextProps mProps;

    protected ItemMenuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout menuCellLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuCellLayout = menuCellLayout;
    }

    public abstract void setProps(@Nullable CommonTextProps props);

    @Nullable
    public CommonTextProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemMenuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root at once; a RecyclerView adapter must
        // pass false.
        return ViewDataBinding.<ItemMenuTitleBinding>inflateInternal(inflater, R.layout.item_menu_title, root, attachToRoot, null);
    }
}
