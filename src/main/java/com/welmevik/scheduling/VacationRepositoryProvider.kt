/*
 * Wraps the container's INetworkService in a VacationRepository; it is bound as
 * IVacationRepository by provider, so Kodein calls it once per lookup.
 */
package com.welmevik.scheduling

import com.welmevik.network.api.INetworkService
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object VacationRepositoryProvider : (NoArgBindingKodein<Any?>) -> VacationRepository {
    override fun invoke(binding: NoArgBindingKodein<Any?>): VacationRepository {
        return VacationRepository(binding.instance<INetworkService>())
    }
}
