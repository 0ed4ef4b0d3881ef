package com.welmevik.devicediscovery.wificonfiguration

import android.os.Bundle

/**
 * The Wi-Fi configuration screen's arguments, as Navigation's Safe Args generates them: a network
 * chosen before (its name and security) or blanks.
 */
data class WifiConfigurationFragmentArgs(
    val ssid: String? = "",
    val encryptionType: String? = "",
    val passPhrase: String? = "",
    val isVerifyPairing: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiConfigurationFragmentArgs = WifiConfigurationFragmentArgs(
            bundle.getString("ssid", ""),
            bundle.getString("encryptionType", ""),
            bundle.getString("passPhrase", ""),
            bundle.getBoolean("isVerifyPairing", false)
        )
    }
}
