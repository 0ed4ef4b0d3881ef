/*
 * Abstract binding for a time row: a RelativeLayout container, an input TextView and a title
 * TextView. It has two bindable variables, a view model and a TileDetailsTimeProps. The subclass
 * implements both setters and fills the title from the props label.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTimeProps;

public abstract class ItemTileDetailsTimeBinding extends ViewDataBinding {
    
    
    public final RelativeLayout displayTimeLayout;
    
    
    public final TextView inputView;
    
    
    public final TextView titleTextView;
    
    
    /**
     * Stored by the subclass's setViewModel. getViewModel returns it, or null before any call.
     */
    @Bindable
    public ITileDetailsListener mViewModel;
    
    
    @Bindable
    public TileDetailsTimeProps mProps;
    
    
    /**
     * The subclass passes bindings slot 0, the root view, as displayTimeLayout.
     */
    public ItemTileDetailsTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        RelativeLayout displayTimeLayout, 
        TextView inputView, 
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayTimeLayout = displayTimeLayout;
        this.inputView = inputView;
        this.titleTextView = titleTextView;
    }

    
    public abstract void setViewModel(ITileDetailsListener viewModel);

    
    public abstract void setProps(TileDetailsTimeProps props);

    @Nullable
    public ITileDetailsListener getViewModel() {
        return mViewModel;
    }

    @Nullable
    public TileDetailsTimeProps getProps() {
        return mProps;
    }
}
