/*
 * Captures a device id and a slave id, and forwards both to updateCloudFirmware each time it is
 * invoked.
 */
package com.welmevik.network.impl

internal class UpdateCloudFirmwareCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val slaveId: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        service.updateCloudFirmware(deviceId, slaveId)
}
