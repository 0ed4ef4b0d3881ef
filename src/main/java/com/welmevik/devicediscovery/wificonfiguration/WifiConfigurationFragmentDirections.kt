/*
 * Builds the move from Wi-Fi configuration to pairing, with an optional ConnectionInfoModel
 * argument.
 */
package com.welmevik.devicediscovery.wificonfiguration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * Navigation from the WifiConfigurationFragment screen, as Navigation's Safe Args generates it.
 */
class WifiConfigurationFragmentDirections private constructor() {
    data class ActionWifiConfigurationFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_wifiConfigurationFragment_to_devicePairingFragment

        /**
         * The key matches DevicePairingFragmentArgs.fromBundle, which sets the bundle's class
         * loader before reading the parcelable back. Null is written as well.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("connectionInfo", this.connectionInfo)
            return result
        }
    }
}
