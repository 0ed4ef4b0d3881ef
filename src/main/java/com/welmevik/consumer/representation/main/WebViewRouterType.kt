package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference
import webview.utils.navigation.IWebViewRouter

/**
 * Captures IWebViewRouter as a runtime type token for Kodein binding keys.
 */
class WebViewRouterType : TypeReference<IWebViewRouter>()
