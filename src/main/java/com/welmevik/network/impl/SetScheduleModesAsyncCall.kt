/*
 * Defers setScheduleModesAsync for one device until the object is invoked.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.response.ScheduleModesResponse

internal class SetScheduleModesAsyncCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val modeConfiguration: List<ScheduleModesResponse>
) : suspend () -> Any? {

    /**
     * The list is held by reference, so edits made to it before this runs reach the service.
     */
    override suspend fun invoke(): Any? {
        return service.setScheduleModesAsync(deviceId, modeConfiguration)
    }
}
