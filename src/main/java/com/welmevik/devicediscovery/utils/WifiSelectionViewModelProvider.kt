/*
 * Builds the Wi-Fi selection view model from the Wi-Fi selection repository and the connection
 * service resolved from the container.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object WifiSelectionViewModelProvider : (NoArgBindingKodein<*>) -> WifiSelectionViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): WifiSelectionViewModel {
        // The repository comes from a provider binding, so each view model gets a new one.
        return WifiSelectionViewModel(kodein.instance<IWifiSelectionRepository>(), kodein.instance<IConnectionService>())
    }
}
