/*
 * Suspending extension forwarding userId and the agreements request to updateUserAgreementsAsync,
 * returning that call's result unchanged.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.UserAgreementsRequest

internal suspend fun NetworkService.runUpdateUserAgreementsAsync(
    userId: String,
    request: UserAgreementsRequest,
) = updateUserAgreementsAsync(userId, request)
