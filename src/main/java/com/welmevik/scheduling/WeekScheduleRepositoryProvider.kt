/*
 * Builds a WeekScheduleRepository from INetworkService and IDateUtil. The IWeekScheduleRepository
 * provider binding runs it on every lookup, so each lookup yields a new repository.
 */
package com.welmevik.scheduling

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.network.api.INetworkService
import com.welmevik.scheduling.schedulemode.schedule.repository.WeekScheduleRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object WeekScheduleRepositoryProvider : (NoArgBindingKodein<Any?>) -> WeekScheduleRepository {
    override fun invoke(binding: NoArgBindingKodein<Any?>): WeekScheduleRepository {
        // The arguments follow the constructor order, network service first and then the date
        // utility.
        return WeekScheduleRepository(binding.instance<INetworkService>(), binding.instance<IDateUtil>())
    }
}
