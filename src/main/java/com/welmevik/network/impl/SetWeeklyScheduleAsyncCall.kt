/*
 * Defers setWeeklyScheduleAsync for one device until the object is invoked.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.response.WeeklyScheduleResponse

internal class SetWeeklyScheduleAsyncCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val weeklySchedule: ArrayList<WeeklyScheduleResponse>
) : suspend () -> Any? {

    /**
     * The stored ArrayList is not copied, so a caller that keeps a reference can still change the
     * schedule before this runs.
     */
    override suspend fun invoke(): Any? {
        return service.setWeeklyScheduleAsync(deviceId, weeklySchedule)
    }
}
