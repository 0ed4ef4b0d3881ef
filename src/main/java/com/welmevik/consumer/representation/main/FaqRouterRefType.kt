package com.welmevik.consumer.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter
import org.kodein.di.TypeReference

/**
 * Captures IFAQRouter, the same type that FaqRouterType denotes.
 */
class FaqRouterRefType : TypeReference<IFAQRouter>()
