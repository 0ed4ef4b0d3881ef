/*
 * When invoked, asks the service for the stored device's connection status.
 */
package com.welmevik.network.impl

internal class FetchDeviceConnectionStatusAction(
    private val service: NetworkService,
    private val deviceId: String
) {
    suspend operator fun invoke() =
        service.fetchDeviceConnectionStatus(deviceId = deviceId)
}
