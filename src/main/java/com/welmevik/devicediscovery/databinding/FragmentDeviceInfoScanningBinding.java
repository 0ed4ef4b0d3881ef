/*
 * Holds the QR scanning screen's views and the listener its layout calls. The three view
 * references are fixed by the constructor. The listener is stored through the subclass's
 * setListener and read back with getListener, which returns null until a listener has been set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_device_info_scanning (the camera's QR scanner and two buttons), in the
 * form the data binding compiler generates it.
 */
public abstract class FragmentDeviceInfoScanningBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton helpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    @NonNull
    public final me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;

    /**
     * Only the concrete binding writes this field; getListener just returns it as it stands.
     */
    @Bindable
    protected com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener mListener;

    protected FragmentDeviceInfoScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton helpButton
            , androidx.appcompat.widget.AppCompatButton positiveButton
            , me.dm7.barcodescanner.zxing.ZXingScannerView scannerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.positiveButton = positiveButton;
        this.scannerView = scannerView;
    }

    /**
     * Abstract, so the concrete binding decides how the listener reaches mListener; the annotation
     * allows null.
     */
    public abstract void setListener(@Nullable com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener listener);

    @Nullable
    public com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener getListener() {
        return mListener;
    }
}
