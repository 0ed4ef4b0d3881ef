/*
 * Declares a label and a value text view for a tile's display row, plus a TileDetailsDisplayProps
 * variable for a subclass to bind.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDisplayProps;

public abstract class ItemTileDetailsDisplayBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailsDisplayLabel;
    @NonNull
    public final TextView detailsDisplayValue;
    /**
     * Null until set, and getProps returns it as stored.
     */
    @Bindable
    public TileDetailsDisplayProps mProps;

    public ItemTileDetailsDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView detailsDisplayLabel, TextView detailsDisplayValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsDisplayLabel = detailsDisplayLabel;
        this.detailsDisplayValue = detailsDisplayValue;
    }

    /**
     * Left abstract so the implementation can store the props and flag the rebind together.
     */
    public abstract void setProps(@Nullable TileDetailsDisplayProps props);

    @Nullable
    public TileDetailsDisplayProps getProps() {
        return mProps;
    }
}
