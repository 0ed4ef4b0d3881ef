/*
 * Builds the device pairing repository from seven container dependencies: the local and network
 * services, the phone, scanning and user managers, the device database provider and a country
 * utility.
 */
package com.welmevik.devicediscovery.utils

import address.selectcountry.utils.ICountryUtil

import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.pairing.repository.DevicePairingRepository
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object DevicePairingRepositoryProvider : (NoArgBindingKodein<*>) -> DevicePairingRepository {
    override fun invoke(kodein: NoArgBindingKodein<*>): DevicePairingRepository {
        // Arguments are positional and must follow the constructor order. The scanning manager
        // comes from a provider binding, so this repository gets its own fresh instance.
        return DevicePairingRepository(kodein.instance<ILocalService>(), kodein.instance<INetworkService>(), kodein.instance<IPhoneManager>(), kodein.instance<IDeviceScanningManager>(), kodein.instance<IUserManager>(), kodein.instance<IDeviceDatabaseProvider>(), kodein.instance<ICountryUtil>())
    }
}
