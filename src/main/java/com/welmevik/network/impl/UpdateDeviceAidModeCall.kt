/*
 * Captures a device id and an aid mode string, and forwards both to updateDeviceAidMode each time
 * it is invoked.
 */
package com.welmevik.network.impl

internal class UpdateDeviceAidModeCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val aidMode: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        service.updateDeviceAidMode(deviceId, aidMode)
}
