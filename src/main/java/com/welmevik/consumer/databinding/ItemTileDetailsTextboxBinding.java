/*
 * Abstract binding for a text-box row: a title text, a TextInputLayout wrapping a
 * TextInputEditText, and two bindable variables. The variables are an ITileDetailsListener view
 * model and a TileDetailsTextBoxProps. The subclass implements both setters and reads the view
 * model's error label and the props' value and label. Both getters return null until the matching
 * setter has run.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener;
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps;

public abstract class ItemTileDetailsTextboxBinding extends ViewDataBinding {
    
    
    public final TextInputEditText inputView;
    
    
    public final TextInputLayout textBox;
    
    
    public final TextView titleTextView;
    
    
    /**
     * Supplies the error-label LiveData shown on textBox. The view model object itself is not
     * observed; it is only replaced through setViewModel.
     */
    @Bindable
    public ITileDetailsListener mViewModel;
    
    
    @Bindable
    public TileDetailsTextBoxProps mProps;
    
    
    /**
     * Takes the three views that the subclass pulls from its bindings array at slots 3, 2 and 1.
     */
    public ItemTileDetailsTextboxBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        TextInputEditText inputView, 
        TextInputLayout textBox, 
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.textBox = textBox;
        this.titleTextView = titleTextView;
    }

    
    public abstract void setViewModel(ITileDetailsListener viewModel);

    
    public abstract void setProps(TileDetailsTextBoxProps props);

    @Nullable
    public ITileDetailsListener getViewModel() {
        return mViewModel;
    }

    @Nullable
    public TileDetailsTextBoxProps getProps() {
        return mProps;
    }
}
