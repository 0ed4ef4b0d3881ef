/*
 * Holds the views of one week format row: a text label, an image button for changing the format,
 * and top and bottom divider views. It has no bindable variables, so the views stored by the
 * constructor are its whole state.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_change_week_format (as the data binding compiler would generate it). */
public abstract class ItemChangeWeekFormatBinding extends ViewDataBinding {

    /**
     * Plain View fields used as dividers; nothing in this class sets their visibility.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final ImageButton imageButtonChangeFormat;

    @NonNull
    public final TextView textViewWeekFormat;

    protected ItemChangeWeekFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerBottom, View dividerTop, ImageButton imageButtonChangeFormat, TextView textViewWeekFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.imageButtonChangeFormat = imageButtonChangeFormat;
        this.textViewWeekFormat = textViewWeekFormat;
    }
}
