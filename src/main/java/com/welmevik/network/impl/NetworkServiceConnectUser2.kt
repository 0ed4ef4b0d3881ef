/*
 * Passes groupId, email and role in order to connectUser, returning its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.connectUser2(groupId: String, email: String, role: String) =
    connectUser(groupId, email, role)
