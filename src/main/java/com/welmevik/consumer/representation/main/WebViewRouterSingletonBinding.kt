package com.welmevik.consumer.representation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import webview.utils.navigation.IWebViewRouter

internal class WebViewRouterSingletonBinding(private val activity: MainActivity) : (NoArgSimpleBindingKodein<Any>) -> IWebViewRouter {
    /**
     * Returns the activity's web view router, typed as IWebViewRouter for Kodein.
     */
    override fun invoke(no: NoArgSimpleBindingKodein<Any>) = activity.webViewRouter
}
