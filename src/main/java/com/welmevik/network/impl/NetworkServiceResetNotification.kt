/*
 * Forwards deviceId and alarmId, in that order, to resetNotification and returns its result.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callResetNotification(deviceId: String, alarmId: String) =
    resetNotification(deviceId, alarmId)
