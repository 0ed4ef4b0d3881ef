package com.welmevik.history.util

import androidx.lifecycle.ViewModel
import com.welmevik.history.HistoryRepository
import com.welmevik.history.HistoryViewModel
import com.welmevik.history.IHistoryRepository
import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * A Kodein module for history that binds an [IHistoryRepository] and the [HistoryViewModel].
 */
internal object HistoryModuleBuilder : (Kodein.Builder) -> Unit {

    override fun invoke(builder: Kodein.Builder) {
        // Provider bindings create a new HistoryRepository on every IHistoryRepository lookup, so
        // no repository instance is shared between consumers.
        builder.bind<IHistoryRepository>() with Provider(builder.contextType, generic<HistoryRepository>(), HistoryRepositoryProvider)
        // View models are bound under their class name as tag
        // The chosen parameters ChartActivity draws
        builder.bind<IParameterManager>() with builder.singleton { ParameterManager() }
        builder.bind<ViewModel>("HistoryViewModel") with Provider(builder.contextType, generic<HistoryViewModel>(), HistoryViewModelProvider)
    }
}
