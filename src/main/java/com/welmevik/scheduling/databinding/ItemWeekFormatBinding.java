/*
 * Holds a week format row's check image button, its linear layout and its mode text, together with
 * the WeekFormatProps it binds. The protected constructor fixes the views. Props go in through
 * setProps, which the concrete subclass implements, and getProps returns the stored field.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps;

/** Binding base of item_week_format (as the data binding compiler would generate it). */
public abstract class ItemWeekFormatBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton imageViewCheck;

    @NonNull
    public final LinearLayout layoutWeekFormat;

    @NonNull
    public final TextView modeTextView;

    /**
     * Public, so assigning it directly skips setProps. It starts at null, and getProps may return
     * that null.
     */
    @Bindable
    public WeekFormatProps mProps;

    protected ItemWeekFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton imageViewCheck, LinearLayout layoutWeekFormat, TextView modeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCheck = imageViewCheck;
        this.layoutWeekFormat = layoutWeekFormat;
        this.modeTextView = modeTextView;
    }

    public abstract void setProps(WeekFormatProps props);

    @Nullable
    public WeekFormatProps getProps() {
        return mProps;
    }
}
