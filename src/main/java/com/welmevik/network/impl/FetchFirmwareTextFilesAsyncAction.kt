/*
 * When invoked, fetches firmware text files in the given language, sending the firmware type ID as
 * deviceId.
 */
package com.welmevik.network.impl

internal class FetchFirmwareTextFilesAsyncAction(
    private val service: NetworkService,
    private val firmwareTypeId: String,
    private val langId: String
) {

    suspend operator fun invoke() =
        service.fetchFirmwareTextFilesAsync(deviceId = firmwareTypeId, language = langId)
}
