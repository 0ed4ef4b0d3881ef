/*
 * Suspending extension forwarding userId and request unchanged to NetworkService.updatePassword
 * and returning its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.UpdatePasswordRequest

internal suspend fun NetworkService.runUpdatePassword(
    userId: String,
    request: UpdatePasswordRequest,
) = updatePassword(userId, request)
