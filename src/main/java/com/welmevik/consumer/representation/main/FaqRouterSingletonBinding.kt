package com.welmevik.consumer.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class FaqRouterSingletonBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> IFAQRouter {
    /**
     * Returns the activity's FAQ router, typed as IFAQRouter for Kodein.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity.faqRouter
}
