/*
 * Holds the tiles screen's view references (a tile list, a server error layout with its warning
 * text and arrow image, and a swipe-to-refresh container) along with a bindable view model that
 * subclasses set through setViewModel.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel;

public abstract class FragmentTilesBinding extends ViewDataBinding {
    @Bindable
    public ITilesViewModel mViewModel;

    public final RecyclerView       rvTiles;
    public final LinearLayout       serverErrorLayout;
    public final TextView           serverErrorWarning;
    public final ImageView          severArrow;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the list, error layout, warning text, arrow image and refresh container;
     * localFieldCount goes to the base class.
     */
    public FragmentTilesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, ImageView imageView, SwipeRefreshLayout swipeRefreshLayout, TextView txvServerError) {
        super(bindingComponent, root, localFieldCount);
        this.rvTiles = recyclerView;
        this.serverErrorLayout = linearLayout;
        this.serverErrorWarning = textView;
        this.severArrow = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(ITilesViewModel viewModel);

    @Nullable
    public ITilesViewModel getViewModel() {
        return mViewModel;
    }
}
