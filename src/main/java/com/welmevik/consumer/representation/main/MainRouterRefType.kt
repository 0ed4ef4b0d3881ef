package com.welmevik.consumer.representation.main

import com.welmevik.consumer.utils.navigation.main.MainRouter
import org.kodein.di.TypeReference

/**
 * Captures the concrete MainRouter, not IMainRouter, so the Kodein key differs.
 */
class MainRouterRefType : TypeReference<MainRouter>()
