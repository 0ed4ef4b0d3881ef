/*
 * Base binding for a system-selection list item. It holds an image view, two text views and the
 * bindable SelectSystemProps that supplies their content. The subclass implements setProps, and
 * getProps returns mProps, which is null until a value is set.
 */
package com.welmevik.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps;

public abstract class ItemSelectSystemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView3;
    @Bindable
    public SelectSystemProps mProps;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;

    public ItemSelectSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3,
            TextView textView8, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    public abstract void setProps(SelectSystemProps props);

    public SelectSystemProps getProps() {
        return mProps;
    }

}
