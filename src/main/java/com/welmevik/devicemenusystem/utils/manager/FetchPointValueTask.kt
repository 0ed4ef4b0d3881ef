package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

/**
 * Represents the fetch point value task. This fetches the value of a single point from the local device.
 * @param manager The [LocalDeviceMenuSystemManager] that contains the logic needed.
 * @param entityId The id of the point to fetch.
 */
internal class FetchPointValueTask(
    private val manager: LocalDeviceMenuSystemManager,
    private val entityId: String
) {
    /**
     * Perform a call to retrieve the value of the point, or null when no device or pairing token is available.
     */
    suspend fun fetch(): NetworkRequestResult<ResponseBody>? {
        // Returning null here means no request is made, and StoreParameterValuesTask then skips
        // the point without posting an error.
        val device = manager.mDevice ?: return null
        val pairingToken = device.pairingToken ?: return null


        // Each call fetches a single point, identified by the device serial number and the point
        // id.
        return manager.localService.fetchPointValueAsync(
            pairingToken = pairingToken,
            serialNumber = device.serialNumber,
            id = entityId
        )
    }
}
