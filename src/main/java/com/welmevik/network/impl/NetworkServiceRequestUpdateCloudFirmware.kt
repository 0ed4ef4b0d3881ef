package com.welmevik.network.impl

/**
 * Calls updateCloudFirmware, passing deviceId and slaveId through unchanged.
 */
private suspend fun NetworkService.callRequestUpdateCloudFirmware(deviceId: String, slaveId: Int) =
    updateCloudFirmware(deviceId, slaveId)
