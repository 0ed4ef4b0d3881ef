/*
 * Suspending NetworkService extension that forwards deviceId to fetchScheduleModesAsync and
 * returns that call's result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchScheduleModesAsyncBlock(deviceId: String) =
    fetchScheduleModesAsync(deviceId)
