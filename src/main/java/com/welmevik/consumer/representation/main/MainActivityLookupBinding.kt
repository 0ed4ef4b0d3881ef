package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MainActivityLookupBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Hands back the activity given at construction, typed as Any.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity
}
