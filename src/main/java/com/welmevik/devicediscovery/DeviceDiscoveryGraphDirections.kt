package com.welmevik.devicediscovery

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Global navigation of the discovery graph, as Navigation's Safe Args generates it.
 */
class DeviceDiscoveryGraphDirections private constructor() {
    data class ActionGlobalFaqGraph(val brandId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_faqGraph

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("brandId", this.brandId)
            return result
        }
    }
}
