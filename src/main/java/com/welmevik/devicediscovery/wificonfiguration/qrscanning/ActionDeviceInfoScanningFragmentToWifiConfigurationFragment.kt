package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R

data class ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(val ssid: String = "", val encryptionType: String = "", val passPhrase: String = "", val isVerifyPairing: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_deviceInfoScanningFragment_to_wifiConfigurationFragment

    /**
     * Every key is always written. Defaults reach the destination as empty strings and false,
     * never as missing keys.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            result.putString("encryptionType", this.encryptionType)
            result.putString("passPhrase", this.passPhrase)
            result.putBoolean("isVerifyPairing", this.isVerifyPairing)
            return result
        }
}
