package com.welmevik.network.impl

/**
 * Calls requestUpdateCloudFirmware, passing deviceId and slaveId through unchanged.
 */
private suspend fun NetworkService.callRequestUpdateCloudFirmware(deviceId: String, slaveId: Int) =
    requestUpdateCloudFirmware(deviceId, slaveId)
