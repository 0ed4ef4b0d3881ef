/*
 * Declares the view handles and two bindable variables for the smart-guide tile layout: a
 * tile-actions listener and the tile's props. A subclass implements both setters and applies them
 * to the views. The constructor hands the binding component, root and local field count to
 * ViewDataBinding. It keeps seven of the eight views it receives and leaves out the description
 * TextView. The getters return whatever was last stored.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileProps;

public abstract class ItemTileSmartguideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewSmartGuide;

    @NonNull
    public final ImageView smartguideArrowImage;

    @NonNull
    public final LinearLayout smartguideDetails;

    @NonNull
    public final ImageView smartguideHelpIcon;

    @NonNull
    public final LinearLayout smartguideLinearLayout;

    @NonNull
    public final TextView tvSmartguideTitle;

    @NonNull
    public final MaterialButton tvStartSmartguide;

    /**
     * Target of the start button's click, which calls startSmartGuide on it; while it is null,
     * clicks do nothing.
     */
    @Nullable
    @Bindable
    public ITilesListener mListener;

    /**
     * The subclass registers this object as an observable field, so a change the tile reports can
     * re-run the binding without calling setTile again.
     */
    @Nullable
    @Bindable
    public TileProps mTile;

    public ItemTileSmartguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewSmartGuide, ImageView smartguideArrowImage, LinearLayout smartguideDetails,
            ImageView smartguideHelpIcon, LinearLayout smartguideLinearLayout, TextView tvSmartguideDesc,
            TextView tvSmartguideTitle, MaterialButton tvStartSmartguide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewSmartGuide = imageViewSmartGuide;
        this.smartguideArrowImage = smartguideArrowImage;
        this.smartguideDetails = smartguideDetails;
        this.smartguideHelpIcon = smartguideHelpIcon;
        this.smartguideLinearLayout = smartguideLinearLayout;
        this.tvSmartguideTitle = tvSmartguideTitle;
        this.tvStartSmartguide = tvStartSmartguide;
    }

    /**
     * Implementations store the listener, set a dirty bit and schedule a rebind; null is accepted.
     */
    public abstract void setListener(@Nullable ITilesListener Listener);

    /**
     * Implementations register the tile for change callbacks before storing it; null is accepted.
     */
    public abstract void setTile(@Nullable TileProps Tile);

    @Nullable
    public ITilesListener getListener() {
        return mListener;
    }

    @Nullable
    public TileProps getTile() {
        return mTile;
    }
}
