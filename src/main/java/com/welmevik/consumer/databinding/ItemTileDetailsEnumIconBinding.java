/*
 * Abstract binding that holds an icon image view and a name text view as public final fields. A
 * subclass supplies both views once, at construction, and they never change afterwards.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTileDetailsEnumIconBinding extends ViewDataBinding {
    
    
    public final AppCompatImageView imageViewIcon;
    
    
    public final TextView textViewName;
    
    
    /**
     * The first three arguments go straight to ViewDataBinding. The subclass takes the two views
     * from its mapped bindings array.
     */
    public ItemTileDetailsEnumIconBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        AppCompatImageView imageViewIcon, 
        TextView textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.textViewName = textViewName;
    }
}
