package com.welmevik.consumer.representation.main

import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import org.kodein.di.TypeReference

/**
 * Type token for ISystemProfileRouter, preserved at runtime by subclassing TypeReference.
 */
class SystemProfileRouterType : TypeReference<ISystemProfileRouter>()
