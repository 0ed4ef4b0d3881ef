/*
 * Base binding for a selectable tile item with two bindable variables: the SelectTileProps to show
 * and the ISelectTileListener to notify. The subclass implements both setters. The getters return
 * the stored fields, which are null until set.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener;
import com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps;

public abstract class ItemSelectTileBinding extends ViewDataBinding {
    @Bindable
    public ISelectTileListener mListener;
    @Bindable
    public SelectTileProps mProps;

    /**
     * No views are passed to the base class; the subclass keeps its own references.
     */
    public ItemSelectTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(ISelectTileListener listener);

    public abstract void setProps(SelectTileProps props);

    @Nullable
    public ISelectTileListener getListener() {
        return mListener;
    }

    @Nullable
    public SelectTileProps getProps() {
        return mProps;
    }
}
