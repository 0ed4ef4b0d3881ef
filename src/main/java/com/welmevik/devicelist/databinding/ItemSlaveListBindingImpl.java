/*
 * Fills one slave-device row from a SlaveDevice: the product name, a labelled serial id, and a
 * labelled firmware version that shows only when the current firmware version string is non-empty.
 * setProps or setVariable store the device and set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings consumes either bit to recompute every text and the version visibility together.
 * Nothing is observed, so edits to a SlaveDevice or its Firmware after setProps appear only when
 * setProps is called again.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.consumer.R;
import com.welmevik.network.model.common.Firmware;
import com.welmevik.network.model.common.SlaveDevice;

public final class ItemSlaveListBindingImpl extends ItemSlaveListBinding {

    /**
     * Pairs four view keys with bindings slots 4 to 7; slots 0 to 3 are the root and the three
     * bound text views.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor's invalidateAll sets 0x2; afterwards it is read and
     * written under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362781, 4);
        sViewsWithIds.put(2131362775, 5);
        sViewsWithIds.put(2131362778, 6);
        sViewsWithIds.put(2131362780, 7);
    }

    @SuppressWarnings("MagicNumber")
    public ItemSlaveListBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // The array has 8 slots: 0 is the root LinearLayout, 1 the slave name, 2 the slave version
        // and 3 the serial number, and 4 to 7 come from sViewsWithIds.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                8,
                null,
                sViewsWithIds
        )
        );
    }

    private ItemSlaveListBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // Slot order must follow the superclass parameters: slot 4 becomes slavesAccessories, 5
        // slaveConnectionState, 6 slaveUpdate and 7 slaveTxvUpdated.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (LinearLayout) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.serialNumber.setTag(null);
        this.slaveName.setTag(null);
        this.slaveVersion.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the row's texts are computed even before setProps is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, since this binding has no observable local fields.
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock; a setProps during binding sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsFirmwareCurrentFwVersionLength0 = false;
        Firmware propsFirmware = null;
        java.lang.String propsFirmwareCurrentFwVersion = null;
        java.lang.String serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero = null;
        int propsFirmwareCurrentFwVersionLength = 0;
        java.lang.String propsSerialId = null;
        java.lang.String slaveVersionGetResourcesGetStringDeviceListVersion = null;
        java.lang.String propsProductName = null;

        SlaveDevice props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null props every read stays null, and the version view ends up GONE.
            if (props != null) {
                // read props.serialId
                propsSerialId = props.getSerialId();
                // read props.firmware
                propsFirmware = props.getFirmware();
                // read props.productName
                propsProductName = props.getProductName();
            }
            // read serialNumberGetResources().getString(R.string.connection_info_serial_number) + (": ")
            serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero = serialNumber.getResources().getString(
                    R.string.connection_info_serial_number
            ) + (": ");
            // read serialNumberGetResources().getString(R.string.connection_info_serial_number) + (": ") + (props.serialId)
            serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero = (serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero) + (propsSerialId);
            // The version is read through Firmware, so a device without firmware is treated like
            // one with an empty version.
            if (propsFirmware != null) {
                // read props.firmware.currentFwVersion
                propsFirmwareCurrentFwVersion = propsFirmware.getCurrentFwVersion();
            }
            if (propsFirmwareCurrentFwVersion != null) {
                // read props.firmware.currentFwVersion.length()
                propsFirmwareCurrentFwVersionLength = propsFirmwareCurrentFwVersion.length();
            }
            // read slaveVersionGetResources().getString(R.string.device_list_version) + " " + props.firmware.currentFwVersion
            slaveVersionGetResourcesGetStringDeviceListVersion = slaveVersion.getResources().getString(
                    R.string.device_list_version
            ) + " " + propsFirmwareCurrentFwVersion;
            // read props.firmware.currentFwVersion.length() > 0
            propsFirmwareCurrentFwVersionLength0 = propsFirmwareCurrentFwVersionLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (propsFirmwareCurrentFwVersionLength0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, currentFwVersion "2.0" has length 3 > 0, so slaveVersion reads the
        // device_list_version label, a space and 2.0, and is VISIBLE; a null or empty version
        // makes it GONE. The serial text is built in two steps: the label plus ": ", then the
        // serial id appended.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(
                    this.serialNumber,
                    serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero
            );
            TextViewBindingAdapter.setText(
                    this.slaveName,
                    propsProductName
            );
            TextViewBindingAdapter.setText(
                    this.slaveVersion,
                    slaveVersionGetResourcesGetStringDeviceListVersion
            );
            this.slaveVersion.setVisibility(
                    propsFirmwareCurrentFwVersionLength0
                            ? View.VISIBLE
                            : View.GONE
            );
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while bit 0x1 or 0x2 is pending, including after construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted and cast to SlaveDevice; any other object type passed
        // with that id fails the cast.
        if (27 == variableId) {
            setProps((SlaveDevice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(
            final SlaveDevice props
    ) {
        this.mProps = props;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the id that setVariable accepts, then requests a rebind that runs
        // executeBindings with bit 0x1 set.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
