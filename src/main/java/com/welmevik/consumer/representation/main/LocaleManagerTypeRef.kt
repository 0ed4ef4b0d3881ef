package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.locale.ILocaleManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps ILocaleManager available at runtime for Kodein type lookups.
 */
class LocaleManagerTypeRef : TypeReference<ILocaleManager>()
