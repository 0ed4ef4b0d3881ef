/*
 * Binds one Wi-Fi network row and writes the network's SSID into the name TextView. Only setProps
 * marks the binding dirty and requests a rebind. The view model is stored, but nothing here reads
 * it. The icon and lock ImageViews are passed to the base class and are not set here.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel;
import com.welmevik.network.model.response.local.WifiNetwork;

public final class ItemWifiselectionBindingImpl extends ItemWifiselectionBinding {

    /**
     * networkIcon and networkLocked are found by id and go to slots 2 and 3, so only slots 0 and 1
     * carry binding tags to clear.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.networkIcon, 2);
        sViewsWithIds.put(R.id.networkLocked, 3);
    }

    // bit 0: props, bit 1: viewModel, bit 2: full rebind; -1 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWifiselectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemWifiselectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the arguments follow the base constructor's parameter order, which
        // takes slot 3 before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.wifiNetworkItem.setTag(null);
        this.wifiNetworkName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x5 in executeBindings includes bit 2, so the SSID is written on the first
                // bind.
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
        if (27 == variableId) {
            setProps((WifiNetwork) variable);
        }
        else if (44 == variableId) {
            setViewModel((IWifiSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable WifiNetwork Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IWifiSelectionViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no binding here depends on the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        WifiNetwork props = mProps;
        java.lang.String propsSsid = null;



        propsJavaLangObjectNull = (props) != (null);
        // getSsid() is called only for non-null props; null props give a null SSID, which clears
        // the name under mask 0x5.
        if (propsJavaLangObjectNull) {


                // read props.ssid
                propsSsid = props.getSsid();
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiNetworkName, propsSsid);
        }
    }
}
