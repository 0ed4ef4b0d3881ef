/*
 * Holds the views of one schedule option row: the option's image, its text and a bottom divider
 * view, with no bindable variables. The constructor stores the three views after the superclass
 * takes the root and the observable field count.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_schedule_option (as the data binding compiler would generate it). */
public abstract class ItemScheduleOptionBinding extends ViewDataBinding {

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final TextView scheduleTextView;

    protected ItemScheduleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerBottom, ImageView optionImage, TextView scheduleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.optionImage = optionImage;
        this.scheduleTextView = scheduleTextView;
    }
}
