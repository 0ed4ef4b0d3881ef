package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.services.user.IUserService

import org.kodein.di.TypeReference

/**
 * Dependency injection references.
 */

class UserServiceTypeRef : TypeReference<IUserService>()
