/*
 * Builds the Wi-Fi selection repository from the local service, the group preference manager and
 * the device database provider in the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicediscovery.wifiselection.repository.WifiSelectionRepository
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object WifiSelectionRepositoryProvider : (NoArgBindingKodein<*>) -> WifiSelectionRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): WifiSelectionRepository {
        // The database provider passed here is the same single instance that the other
        // repositories receive.
        return WifiSelectionRepository(kodein.instance<ILocalService>(), kodein.instance<IGroupPrefManager>(), kodein.instance<IDeviceDatabaseProvider>())
    }
}
