/*
 * Declares the views and the two bindable inputs of a tile item layout: a tiles view model and a
 * tile's props. A concrete subclass does the binding itself. The constructor receives every view
 * of the layout but keeps only those that are later updated or read, so the two guidelines and the
 * tileDetails and titleLayout LinearLayouts are dropped. setTile and the subclass's setVariable
 * assign mViewModel and mTile and also flag a rebind. Assigning these public fields directly flags
 * nothing, so the views do not change.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.props.TileProps;
import com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel;

public abstract class ItemTileBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout detailsLinearLayout;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView ivTileIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView tileDetailsArrowImage;
    @NonNull
    public final ConstraintLayout tileLayout;
    @NonNull
    public final TextView tvLeftReading;
    @NonNull
    public final TextView tvLeftReadingLabel;
    @NonNull
    public final TextView tvLeftReadingUnit;
    @NonNull
    public final TextView tvRightReading;
    @NonNull
    public final TextView tvRightReadingLabel;
    @NonNull
    public final TextView tvRightReadingUnit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Drives the progress bar through its loader-visibility LiveData. A null view model is read as
     * not loading.
     */
    @Bindable
    public ITilesViewModel mViewModel;
    /**
     * Source of the expanded state and of the left and right reading texts. It is null until
     * setTile runs, and getTile returns it as stored.
     */
    @Bindable
    public TileProps mTile;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks change
     * listeners for.
     */
    public ItemTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout detailsLinearLayout, Guideline guidelineLeft
            , Guideline guidelineRight, ImageView helpIcon, ImageView ivTileIcon
            , ProgressBar progressBar, LinearLayout tileDetails, ImageView tileDetailsArrowImage
            , ConstraintLayout tileLayout, LinearLayout titleLayout, TextView tvLeftReading
            , TextView tvLeftReadingLabel, TextView tvLeftReadingUnit, TextView tvRightReading
            , TextView tvRightReadingLabel, TextView tvRightReadingUnit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsLinearLayout = detailsLinearLayout;
        this.helpIcon = helpIcon;
        this.ivTileIcon = ivTileIcon;
        this.progressBar = progressBar;
        this.tileDetailsArrowImage = tileDetailsArrowImage;
        this.tileLayout = tileLayout;
        this.tvLeftReading = tvLeftReading;
        this.tvLeftReadingLabel = tvLeftReadingLabel;
        this.tvLeftReadingUnit = tvLeftReadingUnit;
        this.tvRightReading = tvRightReading;
        this.tvRightReadingLabel = tvRightReadingLabel;
        this.tvRightReadingUnit = tvRightReadingUnit;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract because the implementation must register the tile for change events, store it and
     * mark it dirty before requesting a rebind.
     */
    public abstract void setTile(@Nullable TileProps tile);

    @Nullable
    public ITilesViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public TileProps getTile() {
        return mTile;
    }
}
