/*
 * Declares a label, a tab layout and an icon container for a tile's enum-choice details row, plus
 * a TileDetailsOptionProps variable. The implementation binds only the label from the props; the
 * tabs and icons are exposed but not bound.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps;

public abstract class ItemTileDetailsEnumBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailsEnumLabel;
    @NonNull
    public final TabLayout enumTabLayout;
    @NonNull
    public final LinearLayout layoutIconContainer;
    /**
     * Null until setProps runs, and getProps returns it as stored.
     */
    @Bindable
    public TileDetailsOptionProps mProps;

    public ItemTileDetailsEnumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView detailsEnumLabel, TabLayout enumTabLayout, LinearLayout layoutIconContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsEnumLabel = detailsEnumLabel;
        this.enumTabLayout = enumTabLayout;
        this.layoutIconContainer = layoutIconContainer;
    }

    /**
     * Abstract so the implementation stores the props and schedules the label update in one call.
     */
    public abstract void setProps(@Nullable TileDetailsOptionProps props);

    @Nullable
    public TileDetailsOptionProps getProps() {
        return mProps;
    }
}
