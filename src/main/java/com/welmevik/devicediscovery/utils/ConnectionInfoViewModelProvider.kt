/*
 * Builds the connection info view model from the container, handing it the validator bound there.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ConnectionInfoViewModelProvider : (NoArgBindingKodein<*>) -> ConnectionInfoViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): ConnectionInfoViewModel {
        // The validator is resolved anew on each call.
        return ConnectionInfoViewModel(kodein.instance<IValidator>())
    }
}
