/*
 * Sends a date/time change to the device with its token and serial number, then passes the
 * response to handleUpdateDateTimeResult on the main dispatcher.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.request.local.DateTimeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalDeviceMenuSystemManager.setDateTimeAndHandleResult(dateTimeRequest: DateTimeRequest) {
    val newDateTimeResponse =
        localService.setDateTime(mDevice.token, mDevice.serialNumber, dateTimeRequest)
    withContext(Dispatchers.Main) { handleUpdateDateTimeResult(newDateTimeResponse) }
}
