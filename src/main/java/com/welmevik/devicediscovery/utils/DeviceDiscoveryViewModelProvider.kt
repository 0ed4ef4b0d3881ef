/*
 * Builds the device discovery view model, which takes no dependencies, so the container argument
 * is never read.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel

import org.kodein.di.bindings.NoArgBindingKodein

internal object DeviceDiscoveryViewModelProvider : (NoArgBindingKodein<*>) -> DeviceDiscoveryViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): DeviceDiscoveryViewModel {
        return DeviceDiscoveryViewModel()
    }
}
