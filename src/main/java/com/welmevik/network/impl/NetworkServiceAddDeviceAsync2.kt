/*
 * Forwards the request unchanged to addDeviceAsync and returns its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AddDeviceRequest

internal suspend fun NetworkService.addDeviceAsync2(request: AddDeviceRequest) =
    addDeviceAsync(request)
