/*
 * Kodein binding function that always returns the ChartActivity given to its constructor and
 * ignores the binding context.
 */
package com.welmevik.history.chart

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ChartActivityKodeinActivityBinding(private val activity: ChartActivity) :
    Function1<NoArgSimpleBindingKodein<*>, ChartActivity> {

    override fun invoke(binding: NoArgSimpleBindingKodein<*>): ChartActivity = activity
}
