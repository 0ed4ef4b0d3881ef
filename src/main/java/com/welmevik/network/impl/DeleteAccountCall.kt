/*
 * Suspending wrapper that forwards the user id and then the credential validation request to
 * deleteAccount, returning its result unchanged.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ValidateCredentialsRequest

suspend fun NetworkService.deleteAccountCall(
    userId: String,
    validationRequest: ValidateCredentialsRequest,
) = deleteAccount(
    userId,
    validationRequest,
)
