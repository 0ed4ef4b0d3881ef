/*
 * Fills one registered-product row from a ProductRegistrationResponse. The customer and
 * serial-number texts are a string resource plus ": " plus the value, and the installer name is
 * shown as it is. setProps marks 0x2 and asks for a rebind; executeBindings rebuilds all three
 * texts whenever 0x2 or the invalidate bit 0x4 is set. No LiveData is observed, so the row changes
 * only when props is replaced.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class ItemRegisteredProductsBindingImpl extends ItemRegisteredProductsBinding  {

    public ItemRegisteredProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots without an id map: the root ConstraintLayout at 0 and the
        // three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemRegisteredProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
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
        // The 0x4 bit set here is inside the 0x6 mask, so the labels appear on the first pass even
        // with null props.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs; 0x4 alone reaches the only mask used in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            // Storing the view model sets no bit and triggers no rebind, since no binding in this
            // row reads it.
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
            // 0x2 is the props bit in the 0x6 mask checked by executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // The id matches the props branch in setVariable.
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
            // Copy-and-clear under the lock: a props change arriving mid-pass sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerNameCustomerName = null;
        java.lang.String propsSerialNumber = null;
        java.lang.String propsInstallerName = null;
        java.lang.StringBuilder customerNameResourcesGetStringProductRegistrationCustomerNameCustomerName = null;
        java.lang.String serialNumberResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = null;
        java.lang.String customerNameResourcesGetStringProductRegistrationCustomerName = null;
        java.lang.String serialNumberResourcesGetStringConnectionInfoSerialNumber = null;
        java.lang.StringBuilder serialNumberResourcesGetStringConnectionInfoSerialNumberString = null;
        java.lang.String propsCustomerName = null;
        com.welmevik.network.model.response.ProductRegistrationResponse props = mProps;

        // Example: with only the view-model bit set, 0x1 & 0x6 = 0, so the texts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // Null props leaves all three values null.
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
                customerNameCustomerName = customerNameResourcesGetStringProductRegistrationCustomerNameCustomerName.append(propsCustomerName).toString();

                // read serialNumber.getResources().getString(R.string.connection_info_serial_number)
                serialNumberResourcesGetStringConnectionInfoSerialNumber = serialNumber.getResources().getString(R.string.connection_info_serial_number);
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": "
                serialNumberResourcesGetStringConnectionInfoSerialNumberString = new java.lang.StringBuilder().append((serialNumberResourcesGetStringConnectionInfoSerialNumber)).append((": "));
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": " + (props.serialNumber)
                serialNumberResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = serialNumberResourcesGetStringConnectionInfoSerialNumberString.append((propsSerialNumber)).toString();
        }
        // Example: label L and serial S give "L: S". A null serial becomes "L: null" because
        // StringBuilder appends the word null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerNameCustomerName);
            // The installer name gets no label; a null value is passed straight to setText.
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
