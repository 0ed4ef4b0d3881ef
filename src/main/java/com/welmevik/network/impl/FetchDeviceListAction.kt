/*
 * Fetches the device list when invoked, sending the group ID as the deviceId argument.
 */
package com.welmevik.network.impl

internal class FetchDeviceListAction(
    private val service: NetworkService,
    private val groupId: String
) {
    suspend operator fun invoke() =
        service.fetchDeviceList(deviceId = groupId)
}
