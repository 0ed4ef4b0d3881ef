package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import java.io.Serializable

data class ActionDeviceInfoScanningFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
    override val actionId: Int = R.id.action_DeviceInfoScanningFragment_to_DevicePairingFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle type is chosen at runtime from ConnectionInfoModel's interfaces. If it is
            // neither Parcelable nor Serializable, the bundle stays empty and the argument is
            // dropped. A null connectionInfo is stored as null.
            if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
            }
            return result
        }
}
