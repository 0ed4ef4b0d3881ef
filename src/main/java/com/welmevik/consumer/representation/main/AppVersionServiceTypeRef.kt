package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.services.appversion.IAppVersionService

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IAppVersionService available at runtime for Kodein type lookups.
 */
class AppVersionServiceTypeRef : TypeReference<IAppVersionService>()
