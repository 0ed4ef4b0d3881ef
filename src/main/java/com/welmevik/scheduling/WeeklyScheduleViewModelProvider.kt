/*
 * Creates WeeklyScheduleViewModel, which has the most dependencies of these providers: the week
 * schedule repository, group preferences, the connection service and the date utility, all
 * resolved untagged.
 */
package com.welmevik.scheduling

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.scheduling.schedulemode.schedule.repository.IWeekScheduleRepository
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object WeeklyScheduleViewModelProvider : (NoArgBindingKodein<Any?>) -> WeeklyScheduleViewModel {
    override fun invoke(binding: NoArgBindingKodein<Any?>): WeeklyScheduleViewModel {
        // Only IWeekScheduleRepository is bound in ScheduleModuleBuilder; the other three must
        // come from elsewhere in the container, or the lookup fails when the tagged view model is
        // requested.
        return WeeklyScheduleViewModel(
            binding.instance<IWeekScheduleRepository>(),
            binding.instance<IGroupPrefManager>(),
            binding.instance<IConnectionService>(),
            binding.instance<IDateUtil>()
        )
    }
}
