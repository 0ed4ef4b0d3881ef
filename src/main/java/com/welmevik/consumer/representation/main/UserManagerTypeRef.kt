package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.user.IUserManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IUserManager available at runtime for Kodein type lookups.
 */
class UserManagerTypeRef : TypeReference<IUserManager>()
