/*
 * Suspending extension forwarding request, then systemId, to updateSystemAddress, keeping the
 * receiver's argument order.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AddressRequest

internal suspend fun NetworkService.runUpdateSystemAddress(
    request: AddressRequest,
    systemId: String,
) = updateSystemAddress(request, systemId)
