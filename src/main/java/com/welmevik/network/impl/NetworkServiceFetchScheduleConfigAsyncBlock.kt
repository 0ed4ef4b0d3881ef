/*
 * Suspending NetworkService extension that hands deviceId to fetchScheduleConfigAsync; its return
 * type is inferred from that call.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchScheduleConfigAsyncBlock(deviceId: String) =
    fetchScheduleConfigAsync(deviceId)
