package com.welmevik.consumer.representation.main

import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import org.kodein.di.TypeReference

/**
 * Same captured type as SystemProfileRouterType, namely ISystemProfileRouter.
 */
class SystemProfileRouterRefType : TypeReference<ISystemProfileRouter>()
