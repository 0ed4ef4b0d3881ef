/*
 * Creates a SmartHomeModeRepository from the container's INetworkService; the
 * ISmartHomeModeRepository provider binding calls it on each lookup, so every caller gets a new
 * repository.
 */
package com.welmevik.scheduling

import com.welmevik.network.api.INetworkService
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object SmartHomeModeRepositoryProvider : (NoArgBindingKodein<Any?>) -> SmartHomeModeRepository {
    override fun invoke(binding: NoArgBindingKodein<Any?>): SmartHomeModeRepository {
        return SmartHomeModeRepository(binding.instance<INetworkService>())
    }
}
