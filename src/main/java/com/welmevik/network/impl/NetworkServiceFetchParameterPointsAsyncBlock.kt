/*
 * Suspending NetworkService extension that passes deviceId and the parameters string unchanged to
 * fetchParameterPointsAsync.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchParameterPointsAsyncBlock(
    deviceId: String,
    parameters: String
) =
    fetchParameterPointsAsync(deviceId, parameters)
