package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class RouterSingletonBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Reads the activity's router when invoked, exposed to Kodein as Any.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity.router
}
