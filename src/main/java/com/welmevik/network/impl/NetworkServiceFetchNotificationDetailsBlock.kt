/*
 * Suspending NetworkService extension that passes both ids unchanged to fetchNotificationDetails
 * and returns its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchNotificationDetailsBlock(deviceId: String, alarmId: String) =
    fetchNotificationDetails(deviceId, alarmId)
