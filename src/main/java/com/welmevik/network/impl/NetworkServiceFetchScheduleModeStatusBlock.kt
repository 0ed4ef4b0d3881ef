/*
 * Suspending NetworkService extension that forwards deviceId to fetchScheduleModeStatus, with its
 * result type inferred from that call.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchScheduleModeStatusBlock(deviceId: String) =
    fetchScheduleModeStatus(deviceId)
