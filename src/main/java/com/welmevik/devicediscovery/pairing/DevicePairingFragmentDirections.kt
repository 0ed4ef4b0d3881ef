/*
 * Builds the move from pairing to Wi-Fi configuration together with its four arguments. The
 * action's data class carries the values, and getArguments writes them under the keys that
 * WifiConfigurationFragmentArgs.fromBundle reads.
 */
package com.welmevik.devicediscovery.pairing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R

/**
 * Navigation from the DevicePairingFragment screen, as Navigation's Safe Args generates it.
 */
class DevicePairingFragmentDirections private constructor() {
    data class ActionDevicePairingFragmentToWifiConfigurationFragment(
        val ssid: String = "",
        val encryptionType: String = "",
        val passPhrase: String = "",
        val isVerifyPairing: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_devicePairingFragment_to_wifiConfigurationFragment

        /**
         * Every key is written, defaults included, so the receiving side always finds all four
         * keys.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            result.putString("encryptionType", this.encryptionType)
            result.putString("passPhrase", this.passPhrase)
            result.putBoolean("isVerifyPairing", this.isVerifyPairing)
            return result
        }
    }
}
