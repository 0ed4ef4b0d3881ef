package com.welmevik.consumer.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter
import org.kodein.di.TypeReference

/**
 * Runtime type token for IFAQRouter, built through TypeReference generic capture.
 */
class FaqRouterType : TypeReference<IFAQRouter>()
