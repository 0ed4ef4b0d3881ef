/*
 * Binds one device row. The row's TextView shows the name field of a DeviceProps, and a click
 * anywhere on the row hands that DeviceProps to the IDeviceScanningViewModel. setProps and
 * setViewModel set dirty bits and request a rebind. executeBindings rewrites the text only when
 * the props bit or the full-rebind bit is set, and the view model is read only at click time.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.devicediscovery.props.DeviceProps;
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel;

public final class ItemDeviceBindingImpl extends ItemDeviceBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback3;

    // bit 0: props, bit 1: viewModel, bit 2: click listener; -1 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps two views from binding tags: the root RelativeLayout goes to slot 0 and the name
     * TextView to slot 1; no view is looked up by id.
     */
    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: neither the props nor the view model is watched, so a change
        // inside the same DeviceProps object shows only after setProps or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone drives both the click listener and the text, because mask 0x5 in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27 and 44 select props and viewModel; any other id returns false.
        if (27 == variableId) {
            setProps((DeviceProps) variable);
        }
        else if (44 == variableId) {
            setViewModel((IDeviceScanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable DeviceProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IDeviceScanningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 feeds no view update in executeBindings; it only marks the binding as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // props != null
        boolean propsJavaLangObjectNull = false;
        // props
        DeviceProps props = mProps;
        java.lang.String propsName = null;



        propsJavaLangObjectNull = (props) != (null);
        // props.name is read on every pass but applied only under mask 0x5; null props give null
        // text, which clears the TextView.
        if (propsJavaLangObjectNull) {


                // read props.name
                propsName = props.name;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the row's root layout, so the whole row is clickable.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // props
        com.welmevik.devicediscovery.props.DeviceProps props = mProps;
        // viewModel
        com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Passes the current props, possibly null, as the clicked device; with no view model the
        // click does nothing. sourceId is ignored because only one callback exists.
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceItemClicked(props);
        }
    }
}
