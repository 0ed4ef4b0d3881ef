/*
 * Base binding for the add-tile button item with one bindable variable, the ITilesListener. The
 * subclass implements setListener, and getListener returns the stored value, which is null until
 * set.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener;

public abstract class ItemTileAddBtnBinding extends ViewDataBinding {
    @Bindable
    public ITilesListener mListener;

    public ItemTileAddBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(ITilesListener listener);

    @Nullable
    public ITilesListener getListener() {
        return mListener;
    }
}
