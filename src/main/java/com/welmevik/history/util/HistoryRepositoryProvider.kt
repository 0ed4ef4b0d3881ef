/*
 * Builds a HistoryRepository by fetching the INetworkService bound in the Kodein container; each
 * invoke makes a new repository.
 */
package com.welmevik.history.util

import com.welmevik.history.HistoryRepository
import com.welmevik.network.api.INetworkService
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * A provider that retrieves an [INetworkService] instance and returns a [HistoryRepository]
 */
internal object HistoryRepositoryProvider : (NoArgBindingKodein<Any?>) -> HistoryRepository {

    override fun invoke(aware: NoArgBindingKodein<Any?>): HistoryRepository {
        // Kodein throws if no INetworkService is bound.
        val networkService = aware.dkodein.instance<INetworkService>()
        return HistoryRepository(networkService)
    }
}
