/*
 * Holds a device id and an override request, and hands both to setScheduleOverrideMode each time
 * it is invoked, returning the service result as Any?.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ScheduleOverrideRequest

internal class SetScheduleOverrideModeCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val overrideMode: ScheduleOverrideRequest
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        service.setScheduleOverrideMode(deviceId, overrideMode)
}
