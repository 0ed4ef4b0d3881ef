/*
 * Suspending extension handing the offline-token request to validateConnectionLocalTokenAsync and
 * returning its result unchanged.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ValidateOfflineTokenRequest

internal suspend fun NetworkService.runValidateConnectionLocalTokenAsync(
    request: ValidateOfflineTokenRequest,
) = validateConnectionLocalTokenAsync(request)
