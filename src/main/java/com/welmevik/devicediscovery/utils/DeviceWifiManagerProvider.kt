/*
 * Builds the device Wi-Fi manager, handing it the Android context resolved from the container; the
 * interface binding returns this type.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context

import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiManager

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DeviceWifiManagerProvider : (NoArgBindingKodein<*>) -> DeviceWifiManager {
    override fun invoke(kodein: NoArgBindingKodein<*>): DeviceWifiManager {
        return DeviceWifiManager(kodein.instance<Context>())
    }
}
