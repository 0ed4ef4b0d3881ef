/*
 * Holds a slider setting row's seek bar and value text, together with its
 * SettingDetailSliderProps. The views are final and the protected constructor sets them once.
 * Props go in through the abstract setProps, which the concrete subclass implements, and getProps
 * reads the stored field back.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps;

/** Binding base of item_setting_slider (as the data binding compiler would generate it; the seek bar as its callers name it). */
public abstract class ItemSettingSliderBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar detailsSettingSeekBar;

    @NonNull
    public final TextView detailsSettingValue;

    /**
     * Starts at null. getProps returns it as stored, so it reflects only what setProps or other
     * code in this package or a subclass has written.
     */
    @Bindable
    protected SettingDetailSliderProps mProps;

    protected ItemSettingSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar detailsSettingSeekBar,
            TextView detailsSettingValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsSettingSeekBar = detailsSettingSeekBar;
        this.detailsSettingValue = detailsSettingValue;
    }

    public abstract void setProps(@Nullable SettingDetailSliderProps props);

    @Nullable
    public SettingDetailSliderProps getProps() {
        return mProps;
    }
}
