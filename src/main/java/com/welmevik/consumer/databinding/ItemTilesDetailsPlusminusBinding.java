/*
 * Declares the view handles and the single bindable props variable for a plus/minus setting row in
 * a tile's details; a subclass fills the label and value text from the props. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores all five
 * views it receives.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps;

public abstract class ItemTilesDetailsPlusminusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buttonAdd;

    @NonNull
    public final ImageView buttonMinus;

    @NonNull
    public final TextView detailsPlusMinusValue;

    @NonNull
    public final TextView detailsSettingLabel;

    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * The subclass registers this value as an observable field, so changes it reports update the
     * row's text.
     */
    @Nullable
    @Bindable
    public TileDetailsPlusMinusProps mProps;

    public ItemTilesDetailsPlusminusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView buttonAdd, ImageView buttonMinus, TextView detailsPlusMinusValue, TextView detailsSettingLabel,
            ContentLoadingProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdd = buttonAdd;
        this.buttonMinus = buttonMinus;
        this.detailsPlusMinusValue = detailsPlusMinusValue;
        this.detailsSettingLabel = detailsSettingLabel;
        this.progress = progress;
    }

    /**
     * Implementations register the props for change callbacks, set a dirty bit and schedule a
     * rebind; null is accepted.
     */
    public abstract void setProps(@Nullable TileDetailsPlusMinusProps props);

    @Nullable
    public TileDetailsPlusMinusProps getProps() {
        return mProps;
    }
}
