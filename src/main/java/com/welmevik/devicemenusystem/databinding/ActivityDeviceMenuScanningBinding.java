/*
 * Exposes the scanner view of activity_device_menu_scanning as a final field. inflate builds it
 * from the layout, and bind wraps an already inflated root. Each returns the subclass that the
 * library maps to that layout id.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of activity_device_menu_scanning, in the form the data binding compiler generates it: the camera view that scans a code into a text row.
 */
public abstract class ActivityDeviceMenuScanningBinding extends ViewDataBinding {

    /**
     * The scanner view from the dm7 ZXing barcode scanner library, assigned once in the
     * constructor.
     */
    @NonNull
    public final me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;

    /**
     * No bindable variables are declared here, and _localFieldCount is only passed on to the base
     * class.
     */
    protected ActivityDeviceMenuScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , me.dm7.barcodescanner.zxing.ZXingScannerView scannerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
    }

    @NonNull
    public static ActivityDeviceMenuScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDeviceMenuScanningBinding>inflateInternal(inflater, R.layout.activity_device_menu_scanning, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityDeviceMenuScanningBinding bind(@NonNull View view) {
        return (ActivityDeviceMenuScanningBinding) ViewDataBinding.bind(null, view, R.layout.activity_device_menu_scanning);
    }
}
