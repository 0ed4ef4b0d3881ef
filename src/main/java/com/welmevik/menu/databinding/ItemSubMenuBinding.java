/*
 * Abstract binding of a submenu row. It exposes five views, namely the arrow, alert and item
 * icons, the row layout and the subtitle, plus a MenuSubTitleProps variable set through the
 * abstract setProps and read with getProps. inflate uses ViewDataBinding.inflateInternal for
 * R.layout.item_sub_menu, with no binding component.
 */
package com.welmevik.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.menu.props.MenuSubTitleProps;

/**
 * Base binding of item_sub_menu, in the form the data binding compiler generates it.
 */
public abstract class ItemSubMenuBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once by the constructor.
     */
    @NonNull
    public final ImageView imArrow;
    @NonNull
    public final ImageView alert;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final RelativeLayout menuCellLayout;
    @NonNull
    public final TextView subtitle;

    /**
     * This class only reads the variable, through getProps; none of its own methods assigns it.
     */
    @Bindable
    protected MenuSubTitleProps mProps;

    /**
     * Subclasses must pass the views in this order: arrow, alert, icon, layout, subtitle. The
     * three ImageViews share a type, so a wrong order would compile and swap them without any
     * error.
     */
    protected ItemSubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView imArrow, ImageView alert, ImageView itemIcon,
                                 RelativeLayout menuCellLayout, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imArrow = imArrow;
        this.alert = alert;
        this.itemIcon = itemIcon;
        this.menuCellLayout = menuCellLayout;
        this.subtitle = subtitle;
    }

    public abstract void setProps(@Nullable MenuSubTitleProps props);

    @Nullable
    public MenuSubTitleProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSubMenuBinding>inflateInternal(inflater, R.layout.item_sub_menu, root, attachToRoot, null);
    }
}
