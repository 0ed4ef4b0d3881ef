/*
 * Builds the device pairing view model around the pairing repository resolved from the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DevicePairingViewModelProvider : (NoArgBindingKodein<*>) -> DevicePairingViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): DevicePairingViewModel {
        // The repository uses a provider binding, so each view model gets a new repository.
        return DevicePairingViewModel(kodein.instance<IDevicePairingRepository>())
    }
}
