/*
 * Builds a new ScheduleModeRepository from the container's INetworkService and Context whenever
 * Kodein calls this object as a no-argument provider.
 */
package com.welmevik.scheduling

import android.content.Context
import com.welmevik.network.api.INetworkService
import com.welmevik.scheduling.schedulemode.modes.repository.ScheduleModeRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ScheduleModeRepositoryProvider : (NoArgBindingKodein<Any?>) -> ScheduleModeRepository {
    override fun invoke(binding: NoArgBindingKodein<Any?>): ScheduleModeRepository {
        // Both dependencies must already be bound in the same container, or resolution fails.
        return ScheduleModeRepository(
            binding.instance<INetworkService>(),
            binding.instance<Context>()
        )
    }
}
