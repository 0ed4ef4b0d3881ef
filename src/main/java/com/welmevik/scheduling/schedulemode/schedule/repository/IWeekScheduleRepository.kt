package com.welmevik.scheduling.schedulemode.schedule.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule

/**
 * Weekly Schedule repository.
 *
 */
@Suppress("UNCHECKED_CAST")
interface IWeekScheduleRepository {

    /**
     * Return list containing weekly schedule
     */
    val weeklySchedules: MutableLiveData<ArrayList<WeeklySchedule>>

    /**
     * Return the enum [com.welmevik.scheduling.SchedulingViewModelState] states,
     * used for schedule mode state changes
     */
    val repositoryStates: MutableLiveData<SchedulingViewModelState>

    /**
     * Set weekly schedule with [WeeklyScheduleResponse] for a provided device
     *
     * @param schedule weekly schedule
     * @param deviceId device id
     */
    fun setWeeklySchedules(schedule: ArrayList<WeeklyScheduleResponse>, deviceId: String)

    /**
     * retrieve weekly schedule values for a specific device
     *
     * @param deviceId device id
     */
    fun getWeeklySchedules(deviceId: String)

}
