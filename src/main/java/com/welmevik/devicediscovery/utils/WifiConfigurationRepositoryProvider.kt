/*
 * Builds the Wi-Fi configuration repository from the local service, the device Wi-Fi manager and
 * the device database provider in the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.wificonfiguration.repository.WifiConfigurationRepository
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object WifiConfigurationRepositoryProvider : (NoArgBindingKodein<*>) -> WifiConfigurationRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): WifiConfigurationRepository {
        // The Wi-Fi manager is created fresh on each call, while the database provider is shared.
        return WifiConfigurationRepository(kodein.instance<ILocalService>(), kodein.instance<IDeviceWifiManager>(), kodein.instance<IDeviceDatabaseProvider>())
    }
}
