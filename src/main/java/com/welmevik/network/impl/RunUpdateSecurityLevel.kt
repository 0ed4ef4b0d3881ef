/*
 * Suspending extension passing groupId, userId and role, in that order, to updateSecurityLevel.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.runUpdateSecurityLevel(
    groupId: String,
    userId: String,
    role: String,
) = updateSecurityLevel(groupId, userId, role)
