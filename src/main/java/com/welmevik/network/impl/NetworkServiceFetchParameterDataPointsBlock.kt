/*
 * Suspending NetworkService extension that forwards dateRange, deviceId and parameterId, in that
 * order, to fetchParameterDataPoints.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchParameterDataPointsBlock(
    dateRange: Int,
    deviceId: String,
    parameterId: String
) =
    fetchParameterDataPoints(dateRange, deviceId, parameterId)
