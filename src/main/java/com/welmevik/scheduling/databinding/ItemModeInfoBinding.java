/*
 * Holds one parameter row of the mode info list: a name text and a unit text, plus bindable
 * ModeInfoProps set through the abstract setProps and read back from mProps by getProps.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps;

/** Binding base of item_mode_info (as the data binding compiler would generate it). */
public abstract class ItemModeInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView parameterName;

    @NonNull
    public final TextView parameterUnit;

    @Bindable
    public ModeInfoProps mProps;

    /**
     * The name view comes before the unit view; both are TextViews, so swapped arguments would
     * compile.
     */
    protected ItemModeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView parameterName,
            TextView parameterUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parameterName = parameterName;
        this.parameterUnit = parameterUnit;
    }

    public abstract void setProps(@Nullable ModeInfoProps props);

    @Nullable
    public ModeInfoProps getProps() {
        return mProps;
    }
}
