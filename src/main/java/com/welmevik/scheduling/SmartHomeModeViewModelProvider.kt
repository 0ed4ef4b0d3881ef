/*
 * Supplies SmartHomeModeViewModel to its tagged provider binding and resolves the repository and
 * connection service from the container.
 */
package com.welmevik.scheduling

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.scheduling.smarthomemode.repository.ISmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.viewmodel.SmartHomeModeViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object SmartHomeModeViewModelProvider : (NoArgBindingKodein<Any?>) -> SmartHomeModeViewModel {
    override fun invoke(binding: NoArgBindingKodein<Any?>): SmartHomeModeViewModel {
        // The repository comes from SmartHomeModeRepositoryProvider through the untagged interface
        // binding, so each view model holds its own instance.
        return SmartHomeModeViewModel(binding.instance<ISmartHomeModeRepository>(), binding.instance<IConnectionService>())
    }
}
