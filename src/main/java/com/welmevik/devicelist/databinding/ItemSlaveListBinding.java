/*
 * Declares the row binding for one slave device. It keeps the row's text views as final fields
 * plus the bound SlaveDevice, and leaves setProps to the generated subclass, which records the
 * value and schedules a rebind.
 */
package com.welmevik.devicelist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.common.SlaveDevice;

public abstract class ItemSlaveListBinding extends ViewDataBinding {
    /**
     * Written by setProps so that each assignment comes with a dirty bit and a rebind; getProps
     * returns it as is.
     */
    @Bindable
    public SlaveDevice mProps;

    public final TextView serialNumber;

    public final TextView slaveConnectionState;

    public final TextView slaveName;

    public final TextView slaveTxvUpdated;

    public final TextView slaveUpdate;

    public final TextView slaveVersion;

    /**
     * Forwards the component, root and observable slot count to ViewDataBinding and keeps the
     * resolved views, which the subclass supplies from its bindings array.
     */
    public ItemSlaveListBinding (
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final TextView serialNumber,
            final TextView slaveConnectionState,
            final TextView slaveName,
            final TextView slaveTxvUpdated,
            final TextView slaveUpdate,
            final TextView slaveVersion,
            final LinearLayout slavesAccessories
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serialNumber = serialNumber;
        this.slaveConnectionState = slaveConnectionState;
        this.slaveName = slaveName;
        this.slaveTxvUpdated = slaveTxvUpdated;
        this.slaveUpdate = slaveUpdate;
        this.slaveVersion = slaveVersion;
    }

    /**
     * Implementations store props and request a rebind; a null SlaveDevice is handled and leaves
     * the version view GONE.
     */
    public abstract void setProps(
            SlaveDevice props
    );

    public SlaveDevice getProps() {
        return mProps;
    }
}
