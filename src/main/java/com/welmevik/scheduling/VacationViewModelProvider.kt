/*
 * Assembles VacationViewModel from the vacation repository, the date utility and the group
 * preference manager; unlike the other view model providers here, it takes no IConnectionService.
 */
package com.welmevik.scheduling

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.scheduling.schedulemode.vacation.repository.IVacationRepository
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VacationViewModelProvider : (NoArgBindingKodein<Any?>) -> VacationViewModel {
    override fun invoke(binding: NoArgBindingKodein<Any?>): VacationViewModel {
        // ScheduleModuleBuilder does not bind IDateUtil or IGroupPrefManager, so the container
        // must supply them from elsewhere.
        return VacationViewModel(
            binding.instance<IVacationRepository>(),
            binding.instance<IDateUtil>(),
            binding.instance<IGroupPrefManager>()
        )
    }
}
