/*
 * Abstract binding for a toggle row: a SwitchMaterial, a label TextView and a bindable
 * TileDetailsToggleProps stored by the subclass's setProps. getProps returns null until that
 * setter has run.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps;

public abstract class ItemTileDetailsToggleBinding extends ViewDataBinding {
    
    
    public final SwitchMaterial detailsToggleButton;
    
    
    public final TextView detailsToggleLabel;
    
    
    @Bindable
    public TileDetailsToggleProps mProps;
    
    
    /**
     * The subclass supplies the switch and the label from its bindings array, at slots 2 and 1.
     */
    public ItemTileDetailsToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        SwitchMaterial detailsToggleButton, 
        TextView detailsToggleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsToggleButton = detailsToggleButton;
        this.detailsToggleLabel = detailsToggleLabel;
    }

    
    public abstract void setProps(TileDetailsToggleProps props);

    @Nullable
    public TileDetailsToggleProps getProps() {
        return mProps;
    }
}
