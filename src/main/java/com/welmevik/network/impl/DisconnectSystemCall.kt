/*
 * Suspending wrapper that passes the group id and then the user id, unchanged, to
 * disconnectSystem.
 */
package com.welmevik.network.impl

suspend fun NetworkService.disconnectSystemCall(
    groupId: String,
    userId: String,
) = disconnectSystem(
    groupId,
    userId,
)
