/*
 * Holds a plus/minus setting row's add and minus image buttons, its value text and its progress
 * bar, together with its SettingDetailPlusMinusProps. The protected constructor fixes the views
 * once. Props go in through the abstract setProps, which the concrete subclass implements, and
 * come back out through getProps.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps;

/** Binding base of item_setting_plusminus (as the data binding compiler would generate it; the buttons as their callers name them). */
public abstract class ItemSettingPlusminusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buttonAdd;

    @NonNull
    public final ImageView buttonMinus;

    @NonNull
    public final TextView detailsPlusMinusValue;

    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * Protected, so code in this package or a subclass can write it. It starts at null, and
     * getProps returns it unchanged.
     */
    @Bindable
    protected SettingDetailPlusMinusProps mProps;

    protected ItemSettingPlusminusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView buttonAdd,
            ImageView buttonMinus,
            TextView detailsPlusMinusValue,
            ContentLoadingProgressBar progress) {
        // A Java constructor must call the superclass first, so the views are stored after
        // ViewDataBinding has its component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdd = buttonAdd;
        this.buttonMinus = buttonMinus;
        this.detailsPlusMinusValue = detailsPlusMinusValue;
        this.progress = progress;
    }

    public abstract void setProps(@Nullable SettingDetailPlusMinusProps props);

    @Nullable
    public SettingDetailPlusMinusProps getProps() {
        return mProps;
    }
}
