/*
 * Suspending extension forwarding userId and validationRequest, in that order, to
 * validateCredentials, returning its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ValidateCredentialsRequest

internal suspend fun NetworkService.runValidateCredentials(
    userId: String,
    validationRequest: ValidateCredentialsRequest,
) = validateCredentials(userId, validationRequest)
