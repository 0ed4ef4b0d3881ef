/*
 * When invoked, asks the service for the stored device's aid mode.
 */
package com.welmevik.network.impl

internal class FetchDeviceAidModeAction(
    private val service: NetworkService,
    private val deviceId: String
) {
    suspend operator fun invoke() =
        service.fetchDeviceAidMode(deviceId = deviceId)
}
