/*
 * Declares the row binding for one cloud device. It holds the row's views as final fields and the
 * bound CloudDeviceProps, and leaves setProps to the generated subclass, which stores the value
 * and schedules a rebind.
 */
package com.welmevik.devicelist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.CloudDeviceProps;

public abstract class ItemDeviceListBinding extends ViewDataBinding {
    /**
     * Written by setProps in the subclass so that each assignment comes with a dirty bit and a
     * rebind; getProps returns it as is.
     */
    @Bindable
    public CloudDeviceProps mProps;

    public final LinearLayout deviceAccessories;

    public final TextView deviceConnectionState;

    public final TextView deviceName;

    public final View dividerView;

    public final TextView serialNumber;

    public final View slaveDividerView;

    public final TextView txvUpdated;

    public final TextView update;

    public final TextView version;

    /**
     * Passes the binding component, root and observable slot count to ViewDataBinding; the views
     * arrive already resolved from the subclass's bindings array.
     */
    public ItemDeviceListBinding (
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final LinearLayout deviceAccessories,
            final TextView deviceConnectionState,
            final TextView deviceName,
            final View dividerView,
            final LinearLayout linearLayout2,
            final TextView serialNumber,
            final View slaveDividerView,
            final RecyclerView rvSlaves,
            final TextView txvUpdated,
            final TextView update,
            final TextView version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceAccessories = deviceAccessories;
        this.deviceConnectionState = deviceConnectionState;
        this.deviceName = deviceName;
        this.dividerView = dividerView;
        this.serialNumber = serialNumber;
        this.slaveDividerView = slaveDividerView;
        this.txvUpdated = txvUpdated;
        this.update = update;
        this.version = version;
    }

    /**
     * Implementations store props in mProps and request a rebind; ItemDeviceListBindingImpl
     * accepts null and then hides the version view.
     */
    public abstract void setProps(
            CloudDeviceProps props
    );

    public CloudDeviceProps getProps() {
        return mProps;
    }
}
