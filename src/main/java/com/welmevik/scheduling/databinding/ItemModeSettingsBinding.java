/*
 * Holds the views of one setting row: name and current value texts, an image, a details container,
 * the row's relative layout and a top divider, plus bindable ISettingDetail props. The props are
 * set through the abstract setProps and read by getProps from mProps.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail;

/** Binding base of item_mode_settings (as the data binding compiler would generate it). */
public abstract class ItemModeSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentValue;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout modeDetails;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout settingLayout;

    @NonNull
    public final View settingsTopDivider;

    /**
     * Protected, unlike the other bindable fields in this package, so only subclasses and classes
     * in this package can write it directly; all others go through setProps.
     */
    @Bindable
    protected ISettingDetail mProps;

    /**
     * The current value text comes before the name text; both are TextViews, so swapped arguments
     * would compile.
     */
    protected ItemModeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView currentValue,
            ImageView imageView2,
            LinearLayout modeDetails,
            TextView name,
            RelativeLayout settingLayout,
            View settingsTopDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentValue = currentValue;
        this.imageView2 = imageView2;
        this.modeDetails = modeDetails;
        this.name = name;
        this.settingLayout = settingLayout;
        this.settingsTopDivider = settingsTopDivider;
    }

    public abstract void setProps(@Nullable ISettingDetail props);

    @Nullable
    public ISettingDetail getProps() {
        return mProps;
    }
}
