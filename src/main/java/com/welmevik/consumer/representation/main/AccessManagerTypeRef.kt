package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.services.accessservice.IAccessManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IAccessManager available at runtime for Kodein type lookups.
 */
class AccessManagerTypeRef : TypeReference<IAccessManager>()
