/*
 * Suspending extension that forwards the address request and system id, unchanged and in that
 * order, to createSystemAddress.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AddressRequest

suspend fun NetworkService.createSystemAddressCall(
    request: AddressRequest,
    systemId: String,
) = createSystemAddress(request, systemId)
