/*
 * Base class for the item_setting_picker binding. It keeps the five views that the concrete
 * binding finds in the layout, plus the bindable title, and leaves setTitle and the rebinding to
 * that subclass. The static inflate and bind both pass R.layout.item_setting_picker to
 * ViewDataBinding, so callers get back whichever subclass the binding mapper registers for that
 * layout.
 */
package com.welmevik.common.features.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_setting_picker, in the form the data binding compiler generates it: a title
 * row, a value text bound to mTitle and a number picker.
 */
public abstract class ItemSettingPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewPencil;
    @NonNull
    public final NumberPicker picker;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView txvTitle;
    @NonNull
    public final TextView valueTextView;

    /**
     * The subclass's setTitle writes this field. getTitle returns it as stored, so it is null
     * until a title has been set.
     */
    @Bindable
    protected String mTitle;

    protected ItemSettingPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , ImageView imageViewPencil
                    , NumberPicker picker
                    , ConstraintLayout rootLayout
                    , TextView txvTitle
                    , TextView valueTextView
                    ) {
        // _localFieldCount is the number of observable fields that the subclass watches. The views
        // passed in have already been found by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPencil = imageViewPencil;
        this.picker = picker;
        this.rootLayout = rootLayout;
        this.txvTitle = txvTitle;
        this.valueTextView = valueTextView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemSettingPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is passed. With attachToRoot false, the caller must add the
        // returned root view itself.
        return ViewDataBinding.<ItemSettingPickerBinding>inflateInternal(inflater, R.layout.item_setting_picker, root, attachToRoot, null);
    }

    public static ItemSettingPickerBinding bind(@NonNull View view) {
        return (ItemSettingPickerBinding) ViewDataBinding.bind(null, view, R.layout.item_setting_picker);
    }
}
