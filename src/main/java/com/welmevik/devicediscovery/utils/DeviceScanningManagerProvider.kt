/*
 * Builds the device scanning manager from the Android context held in the container.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context

import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManager

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DeviceScanningManagerProvider : (NoArgBindingKodein<*>) -> DeviceScanningManager {
    override fun invoke(kodein: NoArgBindingKodein<*>): DeviceScanningManager {
        // A missing context binding fails here, at retrieval time.
        return DeviceScanningManager(kodein.instance<Context>())
    }
}
