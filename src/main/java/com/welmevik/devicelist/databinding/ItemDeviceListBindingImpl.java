/*
 * Fills one device row from a CloudDeviceProps: the name, a labelled serial number, and a labelled
 * version that shows only when the version string is non-empty. setProps or setVariable store the
 * props and set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings consumes either bit to
 * recompute every text and the version visibility in one pass. No observers are registered (zero
 * local fields), so changes inside a props object appear only after setProps is called again.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.consumer.R;
import com.welmevik.devicelist.CloudDeviceProps;

public final class ItemDeviceListBindingImpl extends ItemDeviceListBinding {

    /**
     * Pairs eight view keys with bindings slots 4 to 11; slots 0 to 3 are the root and the three
     * text views bound below.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2; it is
     * accessed under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362533, 4);
        sViewsWithIds.put(2131362207, 5);
        sViewsWithIds.put(2131363001, 6);
        sViewsWithIds.put(2131362996, 7);
        sViewsWithIds.put(2131362242, 8);
        sViewsWithIds.put(2131362206, 9);
        sViewsWithIds.put(2131362776, 10);
        sViewsWithIds.put(2131362782, 11);
    }

    @SuppressWarnings("MagicNumber")
    public ItemDeviceListBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // The array has 12 slots: 0 is the root LinearLayout, 1 the name, 2 the version and 3 the
        // serial number, and 4 to 11 are the views keyed in sViewsWithIds.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                12,
                null,
                sViewsWithIds
        )
        );
    }

    private ItemDeviceListBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // Slot order must match the superclass constructor's parameters; for example slot 5
        // becomes deviceConnectionState and slot 2 becomes version.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (View) bindings[8],
                (LinearLayout) bindings[4],
                (TextView) bindings[3],
                (View) bindings[10],
                (RecyclerView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[2]
        );
        this.deviceName.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.serialNumber.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // Forces a first pass so a row created before setProps still gets its texts computed from
        // null props.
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
        // Always false, because with no local fields nothing is observed, so field changes never
        // trigger a rebind.
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setProps arriving mid-bind sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsVersionLength0 = false;
        java.lang.CharSequence propsName = null;
        int propsVersionLength = 0;
        java.lang.String propsVersion = null;
        java.lang.String serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero = null;
        java.lang.String propsSerialNumber = null;
        java.lang.String versionGetResourcesGetStringDeviceListVersionString = null;

        CloudDeviceProps props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {


            if (props != null) {
                // read props.version
                propsVersion = props.getVersion();
                // read props.name
                propsName = props.getName();
                // read props.serialNumber
                propsSerialNumber = props.getSerialNumber();
            }
            // A null version counts as length 0, so a null version and an empty one both hide the
            // version view.
            if (propsVersion != null) {
                // read props.version.length()
                propsVersionLength = propsVersion.length();
            }
            // read props.version.length() > 0
            propsVersionLength0 = propsVersionLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (propsVersionLength0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }



            // read versionGetResources().getString(R.string.device_list_version) + " " + props.version
            versionGetResourcesGetStringDeviceListVersionString = version.getResources().getString(
                    R.string.device_list_version
            ) + " " + propsVersion;
            // read serialNumberGetResources().getString(R.string.connection_info_serial_number) + ": " + props.serialNumber
            serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero = serialNumber.getResources().getString(
                    R.string.connection_info_serial_number
            ) + ": " + propsSerialNumber;
        }
        // For example, version "1.2" has length 3, so the version view shows the
        // device_list_version label, a space and 1.2, and is VISIBLE. A null version still builds
        // the label text, but the view is GONE. The serial text is the
        // connection_info_serial_number label, ": " and the serial number.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(
                    this.deviceName,
                    propsName
            );
            TextViewBindingAdapter.setText(
                    this.serialNumber,
                    serialNumberGetResourcesGetStringConnectionInfoSerialNumberSerialNumberZero
            );
            TextViewBindingAdapter.setText(
                    this.version,
                    versionGetResourcesGetStringDeviceListVersionString
            );
            this.version.setVisibility(
                    propsVersionLength0
                            ? View.VISIBLE
                            : View.GONE
            );
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while either bit is pending, including right after construction until the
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
        // 27 is the only variable id accepted here; ItemSlaveListBindingImpl uses the same id for
        // its own props.
        if (27 == variableId) {
            setProps((CloudDeviceProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(
            final CloudDeviceProps props
    ) {
        this.mProps = props;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts, then requests a rebind that runs
        // executeBindings with bit 0x1 set.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
