package com.welmevik.history.chart

import com.welmevik.network.api.INetworkService
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Each invocation builds a new ChartRepository, using the INetworkService resolved from the
 * container.
 */
internal object ChartActivityKodeinRepositoryBinding : Function1<NoArgBindingKodein<*>, ChartRepository> {

    override fun invoke(binding: NoArgBindingKodein<*>): ChartRepository = ChartRepository(
        binding.dkodein.Instance(TT(object : TypeReference<INetworkService>() {}.superType)) as INetworkService
    )
}
