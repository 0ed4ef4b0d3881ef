package com.welmevik.scheduling.schedulemode.vacation.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.VacationSchedule

/**
 * The device's vacations on the cloud; after a save the list is fetched again.
 */
interface IVacationRepository {
    val vacationScheduleList: MutableLiveData<List<VacationSchedule>>
    val repositoryStates: MutableLiveData<VacationRepositoryStates>
    fun fetchVacationSchedules(deviceId: String)
    fun setVacationSchedules(deviceId: String, scheduleList: ArrayList<VacationSchedule>)
}
