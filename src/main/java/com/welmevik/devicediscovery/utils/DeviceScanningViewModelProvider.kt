/*
 * Builds the device scanning view model from the scanning repository and the connection service in
 * the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DeviceScanningViewModelProvider : (NoArgBindingKodein<*>) -> DeviceScanningViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): DeviceScanningViewModel {
        // Each call yields a new repository, since that interface is bound with a provider.
        return DeviceScanningViewModel(kodein.instance<IDeviceScanningRepository>(), kodein.instance<IConnectionService>())
    }
}
