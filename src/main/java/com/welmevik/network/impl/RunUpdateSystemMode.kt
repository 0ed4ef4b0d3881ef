/*
 * Suspending extension passing groupId and mode unchanged to updateSystemMode, returning its
 * result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.runUpdateSystemMode(groupId: String, mode: String) =
    updateSystemMode(groupId, mode)
