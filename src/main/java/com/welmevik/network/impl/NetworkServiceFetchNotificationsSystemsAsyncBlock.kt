/*
 * Suspending NetworkService extension that takes no arguments and returns the result of
 * fetchNotificationsSystemsAsync.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchNotificationsSystemsAsyncBlock() =
    fetchNotificationsSystemsAsync()
