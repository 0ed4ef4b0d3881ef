/*
 * Creates a ScheduleModeViewModel from the schedule mode repository and the connection service,
 * both resolved untagged from the container.
 */
package com.welmevik.scheduling

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.scheduling.schedulemode.modes.repository.IScheduleModeRepository
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ScheduleModeViewModelProvider : (NoArgBindingKodein<Any?>) -> ScheduleModeViewModel {
    override fun invoke(binding: NoArgBindingKodein<Any?>): ScheduleModeViewModel {
        // The repository resolves through the provider binding in ScheduleModuleBuilder, so each
        // view model gets a fresh repository from ScheduleModeRepositoryProvider.
        return ScheduleModeViewModel(
            binding.instance<IScheduleModeRepository>(),
            binding.instance<IConnectionService>()
        )
    }
}
