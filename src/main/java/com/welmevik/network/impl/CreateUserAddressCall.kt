/*
 * Suspending wrapper that passes the request straight to createUserAddress and returns its result,
 * whose type is inferred.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AddressRequest

suspend fun NetworkService.createUserAddressCall(request: AddressRequest) = createUserAddress(request)
