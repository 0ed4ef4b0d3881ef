/*
 * Suspending wrapper with no arguments that delegates to fetchAvailableLanguages and returns its
 * inferred result.
 */
package com.welmevik.network.impl

suspend fun NetworkService.fetchAvailableLanguagesCall() = fetchAvailableLanguages()
