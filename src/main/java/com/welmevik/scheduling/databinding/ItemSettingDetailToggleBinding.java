/*
 * Base for the toggle-row binding: the subclass constructor passes in the switch and label views,
 * and the props slot is read through getProps and filled through setProps(props), while the
 * no-argument setProps is left to the subclass.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps;

public abstract class ItemSettingDetailToggleBinding extends ViewDataBinding {
    public final SwitchMaterial detailsToggleButton;
    public final TextView detailsToggleLabel;

    public abstract void setProps();

    protected SettingDetailToggleProps mProps;

    public SettingDetailToggleProps getProps() {
        return mProps;
    }

    public void setProps(SettingDetailToggleProps props) {
        // Only stores the reference; unlike the plus-minus and slider bindings it neither
        // registers for changes nor requests a rebind.
        mProps = props;
    }

    public ItemSettingDetailToggleBinding(Object bindingComponent, View root, int localFieldCount, SwitchMaterial detailsToggleButton, TextView detailsToggleLabel, View detailsToggleLine) {
        super(bindingComponent, root, localFieldCount);
        this.detailsToggleButton = detailsToggleButton;
        this.detailsToggleLabel = detailsToggleLabel;
    }
}
