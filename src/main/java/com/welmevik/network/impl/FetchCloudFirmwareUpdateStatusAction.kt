/*
 * When invoked, asks the service for the stored device's cloud firmware update status.
 */
package com.welmevik.network.impl

internal class FetchCloudFirmwareUpdateStatusAction(
    private val service: NetworkService,
    private val deviceId: String
) {
    suspend operator fun invoke() =
        service.fetchCloudFirmwareUpdateStatus(deviceId = deviceId)
}
