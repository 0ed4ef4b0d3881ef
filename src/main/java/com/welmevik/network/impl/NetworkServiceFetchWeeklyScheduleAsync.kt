/*
 * Forwards deviceId to fetchWeeklyScheduleAsync and returns its result unchanged after suspending.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callFetchWeeklyScheduleAsync(deviceId: String) = fetchWeeklyScheduleAsync(deviceId)
