/*
 * Builds a HistoryViewModel by resolving the history repository, connection service and Context
 * from the Kodein container, then passing them to the constructor in that order. Every invoke
 * repeats the lookups and returns a new view model, so the caller decides how long it lives.
 */
package com.welmevik.history.util

import android.content.Context
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.history.HistoryViewModel
import com.welmevik.history.IHistoryRepository
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * A provider that retrieves its dependencies and returns a [HistoryViewModel]
 */
internal object HistoryViewModelProvider : (NoArgBindingKodein<Any?>) -> HistoryViewModel {

    override fun invoke(aware: NoArgBindingKodein<Any?>): HistoryViewModel {
        val historyRepository = aware.dkodein.instance<IHistoryRepository>()
        val connectionService = aware.dkodein.instance<IConnectionService>()
        val applicationContext = aware.dkodein.instance<Context>()
        return HistoryViewModel(historyRepository, connectionService, applicationContext)
    }
}
