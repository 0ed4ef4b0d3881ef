package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provides the existing instance of the current activity.
 */
internal class MainActivityReuseBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Every call yields that same object; nothing is created per lookup.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity
}
