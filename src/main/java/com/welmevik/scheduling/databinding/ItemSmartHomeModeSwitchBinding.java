/*
 * Base for the smart-home mode switch row: it holds the switch, error text and title views passed
 * by the subclass constructor, plus two bindable variables, the item props and the view model,
 * whose abstract setters the subclass implements to mark dirty bits and request a rebind.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

public abstract class ItemSmartHomeModeSwitchBinding extends ViewDataBinding {
    public final SwitchMaterial awayFromHomeSwitch;
    public final TextView errorTextView;
    /**
     * The subclass setters write these fields and notify ids 18 and 44.
     */
    @Bindable
    public ScheduleSwitchItemProps mItem;
    @Bindable
    public ISmartHomeModeViewModel mViewModel;
    public final TextView titleTextView;

    public abstract void setItem(ScheduleSwitchItemProps item);

    public abstract void setViewModel(ISmartHomeModeViewModel vm);

    public ItemSmartHomeModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial awayFromHomeSwitch, TextView errorTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayFromHomeSwitch = awayFromHomeSwitch;
        this.errorTextView = errorTextView;
        this.titleTextView = titleTextView;
    }
}
