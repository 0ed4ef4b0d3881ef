/*
 * Abstract binding for a slider setting row: a label text, a SeekBar and a value text. It also
 * holds a bindable TileDetailsSliderProps, which setProps stores for the subclass to render.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsSliderProps;

public abstract class ItemTileDetailsSettingBinding extends ViewDataBinding {
    
    
    public final TextView detailsSettingLabel;
    
    
    public final SeekBar detailsSettingSeekBar;
    
    
    public final TextView detailsSettingValue;
    
    
    /**
     * Holds the last value passed to setProps. It may be null, and the subclass then writes null
     * into both texts.
     */
    @Bindable
    public TileDetailsSliderProps mProps;
    
    
    public ItemTileDetailsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        TextView detailsSettingLabel, 
        SeekBar detailsSettingSeekBar, 
        TextView detailsSettingValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsSettingLabel = detailsSettingLabel;
        this.detailsSettingSeekBar = detailsSettingSeekBar;
        this.detailsSettingValue = detailsSettingValue;
    }

    
    /**
     * Implemented by the subclass, which also starts observing field changes on the given props.
     */
    public abstract void setProps(TileDetailsSliderProps props);

    @Nullable
    public TileDetailsSliderProps getProps() {
        return mProps;
    }
}
