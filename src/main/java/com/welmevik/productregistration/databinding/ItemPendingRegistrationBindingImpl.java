/*
 * Fills one pending-registration row from a ProductRegistrationResponse. The customer and
 * serial-number lines each join a string resource, a colon and a space, and the value; the
 * installer name is shown unchanged. setProps sets 0x2 and requests a rebind, and executeBindings
 * rebuilds all three texts when props changed or everything was invalidated. The row observes no
 * LiveData, so nothing updates until props is set again.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class ItemPendingRegistrationBindingImpl extends ItemPendingRegistrationBinding  {

    public ItemPendingRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map: slot 0 is the root ConstraintLayout, and slots 1 to 3 are the
        // three TextViews handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemPendingRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.customerName.setTag(null);
        this.installerName.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.serialNumber.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, inside the 0x6 mask, so the first pass writes all three texts
        // even before any props arrive.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces whatever bits were set, and on its own it reaches the only mask
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; executeBindings is the method that zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view-model id only stores the field, with no dirty bit, notification or rebind. The
        // props id instead goes through setProps.
        if (44 == variableId) {
            this.mViewModel = (com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel) variable;
        }
        else if (27 == variableId) {
            setProps((com.welmevik.network.model.response.ProductRegistrationResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable com.welmevik.network.model.response.ProductRegistrationResponse Props) {
        this.mProps = Props;
        synchronized(this) {
            // 0x2 is in the 0x6 mask, so the next executeBindings rebuilds the texts.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to props.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setProps during this pass marks the
            // next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsSerialNumber = null;
        java.lang.String propsInstallerName = null;
        java.lang.String customerNameResourcesGetStringProductRegistrationCustomerName = null;
        com.welmevik.network.model.response.ProductRegistrationResponse props = mProps;
        java.lang.String propsCustomerName = null;
        java.lang.StringBuilder customerNameResourcesGetStringProductRegistrationCustomerNameCustomerName = null;
        java.lang.String customerNameResourcesGetStringProductRegistrationCustomerNamePropsCustomerName = null;
        java.lang.String serialNumberResourcesGetStringConnectionInfoSerialNumber = null;
        java.lang.StringBuilder serialNumberResourcesGetStringConnectionInfoSerialNumberString = null;
        java.lang.String serialNumberResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = null;

        // 0x6 is 0x2 | 0x4. The view-model bit 0x1 alone leaves the texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null props the three values stay null.
                if (props != null) {
                    // read props.customerName
                    propsCustomerName = props.getCustomerName();
                    // read props.serialNumber
                    propsSerialNumber = props.getSerialNumber();
                    // read props.installerName
                    propsInstallerName = props.getInstallerName();
                }

                // read customerName.getResources().getString(R.string.product_registration_customer_name)
                customerNameResourcesGetStringProductRegistrationCustomerName = customerName.getResources().getString(R.string.product_registration_customer_name);
                // read customerName.getResources().getString(R.string.product_registration_customer_name) + ": "
                customerNameResourcesGetStringProductRegistrationCustomerNameCustomerName = new java.lang.StringBuilder().append((customerNameResourcesGetStringProductRegistrationCustomerName)).append((": "));
                // read customerName.getResources().getString(R.string.product_registration_customer_name) + ": " + (props.customerName)
                customerNameResourcesGetStringProductRegistrationCustomerNamePropsCustomerName = customerNameResourcesGetStringProductRegistrationCustomerNameCustomerName.append(propsCustomerName).toString();

                // read serialNumber.getResources().getString(R.string.connection_info_serial_number)
                serialNumberResourcesGetStringConnectionInfoSerialNumber = serialNumber.getResources().getString(R.string.connection_info_serial_number);
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": "
                serialNumberResourcesGetStringConnectionInfoSerialNumberString = new java.lang.StringBuilder().append((serialNumberResourcesGetStringConnectionInfoSerialNumber)).append((": "));
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": " + (props.serialNumber)
                serialNumberResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = serialNumberResourcesGetStringConnectionInfoSerialNumberString.append((propsSerialNumber)).toString();
        }
        // Example: label L and customer name N give "L: N". With null props, StringBuilder appends
        // the word null, so the line reads "L: null" while the installer text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerNameResourcesGetStringProductRegistrationCustomerNamePropsCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installerName, propsInstallerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, serialNumberResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): props
        flag 2 (0x4L): null
    flag mapping end*/
}
