/*
 * Requests the device's time zones and then its current date/time, one after the other, using the
 * device token and serial number. It then hands both raw results to fetchDateTimeParametersResult.
 */
package com.welmevik.devicemenusystem.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalDeviceMenuSystemManager.loadDateTimeParameters() {
    val timeZonesNetworkResult = localService.fetchTimeZones(mDevice.token, mDevice.serialNumber)
    val currentDateTimeNetworkResult =
        localService.fetchCurrentDateTime(mDevice.token, mDevice.serialNumber)
    var timeZone: DynamicTimeZone? = null
    var currentTime: CurrentTime? = null
    // Only the result handling moves to the main dispatcher; the two requests above run in the
    // caller's context.
    withContext(Dispatchers.Main) {
        fetchDateTimeParametersResult(
            timeZonesNetworkResult,
            timeZone,
            currentDateTimeNetworkResult,
            currentTime
        )
    }
}
