/*
 * Suspending extension delegating the address request to updateUserAddress and returning its
 * result unchanged.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AddressRequest

internal suspend fun NetworkService.runUpdateUserAddress(request: AddressRequest) =
    updateUserAddress(request)
