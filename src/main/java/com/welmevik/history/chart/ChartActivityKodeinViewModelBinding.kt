/*
 * Kodein factory that makes a new ChartViewModel on each call. It gets IDateUtil and
 * IChartRepository from the binding's direct container by their TypeReference type tokens, so both
 * must be bound there.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.date.IDateUtil
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChartActivityKodeinViewModelBinding : Function1<NoArgBindingKodein<*>, ChartViewModel> {

    override fun invoke(binding: NoArgBindingKodein<*>): ChartViewModel = ChartViewModel(
        (binding.dkodein.Instance(TT(object : TypeReference<IDateUtil>() {}.superType)) as IDateUtil),
        binding.dkodein.Instance(TT(object : TypeReference<IChartRepository>() {}.superType)) as IChartRepository,
    )
}
