/*
 * Sends a device's weekly schedules to the network service and fetches them back, converting each
 * fetched event into seconds-of-day and locale-based weekday ids. Results go out only through the
 * two LiveData fields, so callers observe weeklySchedules and repositoryStates and then call
 * setWeeklySchedules or getWeeklySchedules. Each call launches its own coroutine on the IO
 * dispatcher and returns at once, so the outcome arrives later as a posted state value, and two
 * calls in flight can post in either order.
 */
package com.welmevik.scheduling.schedulemode.schedule.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekDaysEnum
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Weekly Schedule repository.
 *
 */
@Suppress("UNCHECKED_CAST")
class WeekScheduleRepository(
    private val networkService: INetworkService,
    private val dateUtil: IDateUtil
) : IWeekScheduleRepository {
    /**
     * Backing store for weeklySchedules, written only by getWeeklySchedules after a successful
     * fetch that yields at least one schedule; until then it holds no value.
     */
    private val mWeeklySchedule = MutableLiveData<ArrayList<WeeklySchedule>>()
    override val weeklySchedules: MutableLiveData<ArrayList<WeeklySchedule>>
        get() = mWeeklySchedule
    /**
     * Backing store for repositoryStates, shared by both the set and get paths, so one observer
     * sees the outcome of whichever request finished last.
     */
    private val mRepositoryStates = MutableLiveData<SchedulingViewModelState>()
    override val repositoryStates: MutableLiveData<SchedulingViewModelState>
        get() = mRepositoryStates

    /**
     * Set weekly schedule with [WeeklyScheduleResponse] for a provided device
     *
     * @param schedule weekly schedule
     * @param deviceId device id
     */
    override fun setWeeklySchedules(schedule: ArrayList<WeeklyScheduleResponse>, deviceId: String) {
        // GlobalScope ties the request to no lifecycle, so it runs to completion even after the
        // caller is gone; postValue is used because this runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.setWeeklyScheduleAsync(deviceId, schedule)
                // Both a success with a body and one without count as saved. A result that is
                // neither success nor Error posts no state at all.
                if (result is NetworkRequestResult.Success || result == NetworkRequestResult.SuccessWithoutBody) {
                mRepositoryStates.postValue(SchedulingViewModelState.SETUP_SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                    // The match ignores case and checks only the end of the text: "Device
                    // disconnected" gives DEVICE_DISCONNECTED, while "Disconnected device" falls
                    // through to ERROR.
                    if (result.errorMessage.endsWith(
                            "Disconnected",
                            true
                        )
                    ) {
                        mRepositoryStates.postValue(SchedulingViewModelState.DEVICE_DISCONNECTED)
                    } else {
                        mRepositoryStates.postValue(SchedulingViewModelState.ERROR)
                    }
                }

        }
    }

    /**
     * retrieve weekly schedule values for a specific device
     *
     * @param deviceId device id
     */
    override fun getWeeklySchedules(deviceId: String) {
        // Same fire-and-forget pattern as setWeeklySchedules; the fetched data reaches callers
        // only through mWeeklySchedule and mRepositoryStates.
        GlobalScope.launch(Dispatchers.IO) {
            val result =
                networkService.fetchWeeklyScheduleAsync(deviceId)
            if (result is NetworkRequestResult.Success) {
                val weeklyScheduleList = ArrayList<WeeklySchedule>()
                    // Builds one WeeklySchedule per response item, keeping the server's order.
                    for (response in result.data) {
                    val eventPropsList =
                        ArrayList<EventProps>()
                        // A null events list still yields a schedule, with no events. Ids count
                        // from 1, as getNextEventId does: a new event carries id 0 until it is
                        // added, and trimEvent takes an event of the same id for the edited one.
                        response.events?.forEachIndexed { index, events ->
                        val startTime =
                                dateUtil.getDateFromHourTimeString(
                                events.startTime
                            )
                            // A stop time that fails to parse is not fatal: the end time then
                            // stays 0 below.
                            val stopTime =
                                dateUtil.getDateFromHourTimeString(
                                events.stopTime
                            )

                            // An event whose start time cannot be parsed is dropped, but
                            // forEachIndexed still advances the index, so the ids of the remaining
                            // events can skip numbers.
                            if (startTime != null) {
                                // Seconds of the start time are ignored here, while the end time
                                // below adds stopTime.second.
                                val eventStartTimeInSeconds = dateUtil.convertDayHoursMinToSecond(
                                    startTime.hour,
                                    startTime.minute
                                )

                                // Zero is the default end when the stop time is missing or
                                // unparsable; the midnight rule below can still turn it into
                                // 86400.
                                var eventEndTimeInSeconds = 0L
                                if (stopTime != null) {
                                    eventEndTimeInSeconds = dateUtil.convertDayHoursMinToSecond(
                                        stopTime.hour,
                                        stopTime.minute
                                    ) + stopTime.second
                                }
                                // A midnight-to-midnight event spanning two days lasts the whole day
                                if (eventStartTimeInSeconds == 0L && eventEndTimeInSeconds == 0L
                                    && events.startDay != events.stopDay
                                ) {
                                    // For example, start 00:00 on one day and stop 00:00 on
                                    // another gives 0 and 0, so the end becomes 86400 seconds (24
                                    // hours). An unparsable stop with a 00:00 start across two
                                    // days ends the same way.
                                    eventEndTimeInSeconds = 86400
                                }
                                // The weekday numbering follows the default locale's first day of
                                // the week: Sunday-first locales pass Calendar.SUNDAY, and every
                                // other locale, including Saturday-first ones, passes
                                // Calendar.MONDAY. The two branches differ only in that argument.
                                if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY) {
                                    eventPropsList.add(
                                        EventProps(
                                            index + 1,
                                            eventStartTimeInSeconds,
                                            ModeType(
                                                events.modeId
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                events.startDay,
                                                Calendar.SUNDAY
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                events.stopDay,
                                                Calendar.SUNDAY
                                            ),
                                            EventType.SCHEDULED,
                                            eventEndTimeInSeconds,
                                            events.enabled
                                        )
                                    )
                                } else {
                                    eventPropsList.add(
                                        EventProps(
                                            index + 1,
                                            eventStartTimeInSeconds,
                                            ModeType(
                                                events.modeId
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                events.startDay,
                                                Calendar.MONDAY
                                            ),
                                            WeekDaysEnum.getWeekDayId(
                                                events.stopDay,
                                                Calendar.MONDAY
                                            ),
                                            EventType.SCHEDULED,
                                            eventEndTimeInSeconds,
                                            events.enabled
                                        )
                                    )
                                }
                            }
                        }
                    // The format string is matched against the known WeekFormat values in turn; a
                    // null or unrecognised value falls back to FORMAT_WHOLE_WEEK.
                    weeklyScheduleList.add(
                        WeeklySchedule(
                            response.weeklyScheduleId,
                            if (response.weekFormat == WeekFormat.FORMAT_INDIVIDUAL_DAYS.value) WeekFormat.FORMAT_INDIVIDUAL_DAYS.id
                            else if (response.weekFormat == WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.value) WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id
                            else if (response.weekFormat == WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.value) WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.id
                            else WeekFormat.FORMAT_WHOLE_WEEK.id,
                            eventPropsList
                        )
                    )

                }
                // This is empty only when the server returned no schedules at all; a schedule
                // whose events were all dropped still counts.
                if (weeklyScheduleList.isNotEmpty()) {
                    // The list is posted before SUCCESS, so observers that react to the state find
                    // the new list already set.
                    mWeeklySchedule.postValue(weeklyScheduleList)
                    mRepositoryStates.postValue(SchedulingViewModelState.SUCCESS)
                } else {
                    // weeklySchedules is left untouched here, so it still holds any list posted by
                    // an earlier fetch.
                    mRepositoryStates.postValue(SchedulingViewModelState.NO_SCHEDULE)
                }
            } else if (result is NetworkRequestResult.Error) {
                // Uses the same case-insensitive suffix check as setWeeklySchedules; other result
                // types again post nothing.
                if (result.errorMessage.endsWith(
                        "Disconnected",
                        true
                    )
                ) {
                    mRepositoryStates.postValue(SchedulingViewModelState.DEVICE_DISCONNECTED)
                } else {
                    mRepositoryStates.postValue(SchedulingViewModelState.ERROR)
                }
            }

        }
    }
}
