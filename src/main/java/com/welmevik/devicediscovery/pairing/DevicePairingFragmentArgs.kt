package com.welmevik.devicediscovery.pairing

import android.os.Bundle
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * The pairing screen's argument, as Navigation's Safe Args generates it: the connection info read
 * from a QR code or entered by hand, or null when a found device is paired.
 */
data class DevicePairingFragmentArgs(val connectionInfo: ConnectionInfoModel? = null) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicePairingFragmentArgs {
            bundle.classLoader = DevicePairingFragmentArgs::class.java.classLoader
            return DevicePairingFragmentArgs(bundle.getParcelable("connectionInfo"))
        }
    }
}
