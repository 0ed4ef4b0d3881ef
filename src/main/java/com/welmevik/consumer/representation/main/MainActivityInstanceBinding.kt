package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MainActivityInstanceBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Kodein binding whose result depends only on the held activity instance.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity
}
