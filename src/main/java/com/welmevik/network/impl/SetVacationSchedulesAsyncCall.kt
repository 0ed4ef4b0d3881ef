/*
 * Defers setVacationSchedulesAsync for one device until the object is invoked.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.common.VacationSchedule

internal class SetVacationSchedulesAsyncCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val vacationSchedules: List<VacationSchedule>
) : suspend () -> Any? {

    /**
     * Each call repeats the service request with the same captured list, read as it stands at that
     * moment.
     */
    override suspend fun invoke(): Any? {
        return service.setVacationSchedulesAsync(deviceId, vacationSchedules)
    }
}
