package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoFragment
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter

/**
 * classId 0 passes a UserProfileProps to a MainActivity handler. Any other value sends a
 * ConnectionInfoFragment to device pairing with the emitted model.
 */
class MainActivityObserver4(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            else -> {
                val fragment = target as ConnectionInfoFragment
                // A value of another type throws ClassCastException here.
                val model = it as ConnectionInfoModel
                val router: IDeviceDiscoveryRouter = fragment.router
                router.navigateConnectionInfoToDevicePairing(model)
            }
        }
    }
}
