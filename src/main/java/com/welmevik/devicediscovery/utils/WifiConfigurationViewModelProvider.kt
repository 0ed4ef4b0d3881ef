/*
 * Builds the Wi-Fi configuration view model from its repository and the validator, both resolved
 * from the container on each call.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object WifiConfigurationViewModelProvider : (NoArgBindingKodein<*>) -> WifiConfigurationViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): WifiConfigurationViewModel {
        // Because the repository binding is a provider, each view model gets its own repository.
        return WifiConfigurationViewModel(kodein.instance<IWifiConfigurationRepository>(), kodein.instance<IValidator>())
    }
}
