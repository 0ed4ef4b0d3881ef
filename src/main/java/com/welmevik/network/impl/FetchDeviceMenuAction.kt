/*
 * When invoked, fetches one menu of the stored device, picked by its menu ID.
 */
package com.welmevik.network.impl

internal class FetchDeviceMenuAction(
    private val service: NetworkService,
    private val deviceId: String,
    private val menuId: String
) {
    suspend operator fun invoke() =
        service.fetchDeviceMenu(deviceId = deviceId, menuId = menuId)
}
