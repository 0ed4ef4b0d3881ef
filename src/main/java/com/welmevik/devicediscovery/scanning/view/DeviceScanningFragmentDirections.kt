/*
 * Builds the move from the scan list to pairing, carrying an optional ConnectionInfoModel under
 * the key that DevicePairingFragmentArgs.fromBundle reads.
 */
package com.welmevik.devicediscovery.scanning.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * Navigation from the DeviceScanningFragment screen, as Navigation's Safe Args generates it.
 */
class DeviceScanningFragmentDirections private constructor() {
    data class ActionDeviceScanningFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_deviceScanningFragment_to_devicePairingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null connectionInfo is still written, so the key is always present and reads back
            // as null.
            result.putParcelable("connectionInfo", this.connectionInfo)
            return result
        }
    }
}
