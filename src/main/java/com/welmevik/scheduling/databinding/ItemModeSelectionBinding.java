/*
 * Holds the views of a selectable mode row: arrow, check and info images and the mode name text,
 * plus a bindable ScheduleModes value and an edit-mode flag. Both variables have abstract setters
 * for the subclass and getters that read back the public fields.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.props.ScheduleModes;

/** Binding base of item_mode_selection (as the data binding compiler would generate it). */
public abstract class ItemModeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageButtonArrow;

    @NonNull
    public final ImageView imageViewCheck;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final TextView modeTextView;

    /**
     * Nullable; getProps returns whatever was last stored here.
     */
    @Bindable
    public ScheduleModes mProps;

    /**
     * A boxed Boolean, so unboxing a null value from getIsInEditMode throws; check for null first.
     */
    @Bindable
    public Boolean mIsInEditMode;

    /**
     * The image views come first, in the order arrow, check, info. They share a type, so swapping
     * them would still compile.
     */
    protected ItemModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageButtonArrow,
            ImageView imageViewCheck,
            ImageView imageViewInfo,
            TextView modeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButtonArrow = imageButtonArrow;
        this.imageViewCheck = imageViewCheck;
        this.imageViewInfo = imageViewInfo;
        this.modeTextView = modeTextView;
    }

    public abstract void setProps(@Nullable ScheduleModes props);

    @Nullable
    public ScheduleModes getProps() {
        return mProps;
    }

    public abstract void setIsInEditMode(@Nullable Boolean isInEditMode);

    @Nullable
    public Boolean getIsInEditMode() {
        return mIsInEditMode;
    }
}
