/*
 * Declares the label and spinner of a tile's dropdown-list details row, plus the
 * TileDetailsDropdownListProps variable whose label the implementation binds. The spinner is only
 * exposed; the binding sets none of its entries.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps;

public abstract class ItemTileDetailsDropdownlistBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailsDisplayLabel;
    @NonNull
    public final Spinner spinnerReading;
    /**
     * Null until setProps runs, and getProps returns it as stored.
     */
    @Bindable
    public TileDetailsDropdownListProps mProps;

    public ItemTileDetailsDropdownlistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView detailsDisplayLabel, Spinner spinnerReading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsDisplayLabel = detailsDisplayLabel;
        this.spinnerReading = spinnerReading;
    }

    /**
     * Abstract; the implementation registers the props for change events before storing them.
     */
    public abstract void setProps(@Nullable TileDetailsDropdownListProps props);

    @Nullable
    public TileDetailsDropdownListProps getProps() {
        return mProps;
    }
}
