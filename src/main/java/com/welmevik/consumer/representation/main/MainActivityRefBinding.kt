package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MainActivityRefBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Same activity on every call, whatever binding context Kodein passes.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity
}
