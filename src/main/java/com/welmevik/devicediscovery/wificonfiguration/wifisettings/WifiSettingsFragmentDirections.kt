/*
 * Carries the Wi-Fi settings screen's one navigation action to device pairing, with optional
 * connection info as its only argument.
 */
package com.welmevik.devicediscovery.wificonfiguration.wifisettings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * Navigation from the WifiSettingsFragment screen, as Navigation's Safe Args generates it.
 */
class WifiSettingsFragmentDirections private constructor() {
    data class ActionWifiSettingsFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_wifiSettingsFragment_to_devicePairingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // putParcelable takes the model as it is, which compiles only because
            // ConnectionInfoModel is Parcelable. A null value is stored under the key as null.
            result.putParcelable("connectionInfo", this.connectionInfo)
            return result
        }
    }
}
