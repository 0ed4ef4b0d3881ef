/*
 * Suspending NetworkService extension that passes userId to fetchProductRegistrations and returns
 * whatever that call yields.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchProductRegistrationsBlock(userId: String) =
    fetchProductRegistrations(userId)
