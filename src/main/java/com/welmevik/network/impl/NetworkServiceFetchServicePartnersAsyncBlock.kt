/*
 * Suspending NetworkService extension that takes no arguments and returns whatever
 * fetchServicePartnersAsync yields.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchServicePartnersAsyncBlock() = fetchServicePartnersAsync()
