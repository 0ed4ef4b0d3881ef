package com.welmevik.consumer.representation.main

import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class SystemProfileRouterSingletonBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> ISystemProfileRouter {
    /**
     * Returns the activity's system profile router, typed as ISystemProfileRouter for Kodein.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity.systemProfileRouter
}
