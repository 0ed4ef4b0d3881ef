/*
 * Describes the move from the connection info screen to pairing. The entered ConnectionInfoModel
 * travels as the Parcelable argument "connectionInfo".
 */
package com.welmevik.devicediscovery.connectioninfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * Navigation from the ConnectionInfoFragment screen, as Navigation's Safe Args generates it.
 */
class ConnectionInfoFragmentDirections private constructor() {
    data class ActionConnectionInfoFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_connectionInfoFragment_to_devicePairingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The pairing destination reads the model back under this key, so it must match the
            // argument name declared in the navigation graph.
            result.putParcelable("connectionInfo", this.connectionInfo)
            return result
        }
    }
}
