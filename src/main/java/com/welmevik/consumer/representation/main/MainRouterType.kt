package com.welmevik.consumer.representation.main

import com.welmevik.consumer.utils.navigation.main.IMainRouter
import org.kodein.di.TypeReference

/**
 * Type token for IMainRouter, kept at runtime through the TypeReference superclass.
 */
class MainRouterType : TypeReference<IMainRouter>()
