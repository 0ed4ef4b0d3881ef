/*
 * Builds the device scanning repository from the scanning manager, the device database provider,
 * the network service and the group preference manager found in the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicediscovery.scanning.repository.DeviceScanningRepository
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.INetworkService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DeviceScanningRepositoryProvider : (NoArgBindingKodein<*>) -> DeviceScanningRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): DeviceScanningRepository {
        // The database provider is the shared eager singleton, while the scanning manager is
        // created fresh for this repository.
        return DeviceScanningRepository(kodein.instance<IDeviceScanningManager>(), kodein.instance<IDeviceDatabaseProvider>(), kodein.instance<INetworkService>(), kodein.instance<IGroupPrefManager>())
    }
}
