/*
 * Builds the two ways out of the QR scanning step, each giving an action id and a Bundle whose
 * keys match the ones the destination's Args class reads. One goes to pairing with optional
 * connection info; the other goes to Wi-Fi configuration with a network's name, security,
 * passphrase and verify-pairing flag, which are blanks and false by default.
 */
package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import java.io.Serializable

/**
 * Navigation from the QR code scanning screen, as Navigation's Safe Args generates it.
 */
class DeviceInfoScanningFragmentDirections private constructor() {
    data class ActionDeviceInfoScanningFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_DeviceInfoScanningFragment_to_DevicePairingFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // ConnectionInfoModel is Parcelable, so this first branch is the one taken. A null
                // connectionInfo is stored as null, and DevicePairingFragmentArgs.fromBundle
                // returns it as null, meaning a found device is paired.
                if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
                }
                return result
        }
    }

    data class ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(val ssid: String = "", val encryptionType: String = "", val passPhrase: String = "", val isVerifyPairing: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_deviceInfoScanningFragment_to_wifiConfigurationFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // WifiConfigurationFragmentArgs.fromBundle reads these four keys, and it falls
                // back to "" and false when a key is absent.
                result.putString("ssid", this.ssid)
                result.putString("encryptionType", this.encryptionType)
                result.putString("passPhrase", this.passPhrase)
                result.putBoolean("isVerifyPairing", this.isVerifyPairing)
                return result
        }
    }
}
