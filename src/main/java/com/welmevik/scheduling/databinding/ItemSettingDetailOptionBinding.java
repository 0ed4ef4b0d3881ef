package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_setting_detail_option (as the data binding compiler would generate it; the picker as its callers name it). */
public abstract class ItemSettingDetailOptionBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker degreePicker;

    @NonNull
    public final RelativeLayout rootLayout;

    protected ItemSettingDetailOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NumberPicker degreePicker,
            RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.degreePicker = degreePicker;
        this.rootLayout = rootLayout;
    }
}
