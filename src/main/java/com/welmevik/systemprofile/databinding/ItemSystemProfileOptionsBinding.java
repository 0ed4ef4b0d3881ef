/*
 * Declares an option row's image and text views and a bindable title string. The concrete subclass
 * implements setTitle, while getTitle only returns the stored field.
 */
package com.welmevik.systemprofile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSystemProfileOptionsBinding extends ViewDataBinding {

    public final ImageView alert;

    public final TextView textViewOption;

    /**
     * Null until setTitle is first called.
     */
    @Bindable
    public String mTitle;

    public ItemSystemProfileOptionsBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.alert = imageView;
        this.textViewOption = textView;
    }

    public abstract void setTitle(String str);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
