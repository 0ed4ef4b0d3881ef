package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MainActivityHandleBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> Any {
    /**
     * Returns the constructor's activity unchanged; the Kodein context is not read.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity
}
