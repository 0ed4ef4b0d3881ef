package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference
import webview.utils.navigation.IWebViewRouter

/**
 * Denotes the same type as WebViewRouterType: IWebViewRouter.
 */
class WebViewRouterRefType : TypeReference<IWebViewRouter>()
