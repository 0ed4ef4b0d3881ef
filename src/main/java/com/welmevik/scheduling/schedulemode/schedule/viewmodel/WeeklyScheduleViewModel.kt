package com.welmevik.scheduling.schedulemode.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.repository.IWeekScheduleRepository
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekDaysEnum
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import java.util.Calendar

class WeeklyScheduleViewModel constructor(
    val repository: IWeekScheduleRepository,
    val groupManager: IGroupPrefManager,
    val connectionService: IConnectionService,
    val dateUtil: IDateUtil
) : ViewModel(), IWeeklyScheduleViewModel {

    /**
     * This is the repository's own LiveData. Edits to the schedules in its value change them in
     * place and don't notify observers, so callers emit HAS_UNSAVED_SCHEDULE themselves.
     */
    val weeklySchedules: LiveData<ArrayList<WeeklySchedule>> = repository.weeklySchedules
    private val mPendingWeekFormat = MutableLiveData<WeekFormat>()
    val pendingWeekFormat = mPendingWeekFormat
    var maxEventNumber = 0

    val weekDays = WeekDays()
    val statusObservable = MediatorLiveData<Event<SchedulingViewModelState>>()
    val selectedCopy = MutableLiveData<ArrayList<WeeklySchedule>>()
    val mIsActionAllowed = MutableLiveData(true)

    override val progressVisibility = MutableLiveData<Boolean>()

    init {
        // Terminal states hide the progress indicator. HAS_UNSAVED_SCHEDULE and
        // SHOW_DISCONNECTED_MESSAGE leave it as it is, and unlisted states are ignored.
        statusObservable.addSource(repository.repositoryStates) { resultStatus ->
            when (resultStatus) {
                SchedulingViewModelState.SUCCESS -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.SUCCESS)
                    progressVisibility.value = false
                }

                SchedulingViewModelState.SETUP_SUCCESS -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.SETUP_SUCCESS)
                    progressVisibility.value = false
                }

                SchedulingViewModelState.ERROR -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.ERROR)
                    progressVisibility.value = false
                }

                SchedulingViewModelState.NO_SCHEDULE -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.NO_SCHEDULE)
                    progressVisibility.value = false
                }

                SchedulingViewModelState.HAS_UNSAVED_SCHEDULE -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
                }

                SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE)
                }
                SchedulingViewModelState.DEVICE_DISCONNECTED -> {
                    statusObservable.value =
                        Event(SchedulingViewModelState.DEVICE_DISCONNECTED)
                    progressVisibility.value = false
                }

                else -> {}
            }
        }
        // Only false emits. It starts as true, so nothing is sent until an add is refused, and
        // LiveData dispatches every later false again.
        statusObservable.addSource(mIsActionAllowed) { actionAllowed ->
            if (!actionAllowed)
                statusObservable.value =
                    Event(SchedulingViewModelState.ACTION_NOT_ALLOWED)
        }
    }

    /**
     * API call to get the weekly schedule of group
     *
     */
    fun getWeeklySchedule(groupId: String) {
        if (connectionService.isNetworkAvailable()) {
            progressVisibility.value = true
            repository.getWeeklySchedules(groupId)
        } else {
            // postValue works from any thread. The progress indicator isn't shown when offline.
            statusObservable.postValue(Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE))
        }
    }

    /**
     * Method to just keep the value of the pending week format, till the user confirms it.
     * Not acted upon the selected schedule yet
     *
     * @param format Selected week format
     */
    override fun setWeekFormatForConfirmation(format: WeekFormat) {
        mPendingWeekFormat.value = format
    }

    /**
     * Applies the pending week format to the schedule with the given id
     *
     * @param scheduleId Id of the schedule
     */
    fun confirmPendingWeekFormat(scheduleId: Int) {
        // With no pending format nothing changes, but unsaved changes are still reported.
        pendingWeekFormat.value?.let { format ->
            weeklySchedules.value?.find { it.scheduleId == scheduleId }?.weekFormatId = format.id
        }
        statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
    }

    /**
     * Week format of the schedule with the given id, individual days if none is found
     *
     * @param scheduleId Id of the schedule
     */
    fun getCurrentWeekFormat(scheduleId: Int): WeekFormat {
        return weeklySchedules.value?.find { it.scheduleId == scheduleId }?.getWeekFormat()
            ?: WeekFormat.FORMAT_INDIVIDUAL_DAYS
    }

    /**
     * Groups the events by the day they start on, for every day of the week
     *
     * @param events Events of the schedule
     * @return Events of each day keyed by the day id
     */
    fun clubEventsForEachDay(events: ArrayList<EventProps>?): HashMap<Int, ArrayList<EventProps>> {
        val eventsOfDays = HashMap<Int, ArrayList<EventProps>>()
        // Every week day gets a key, with an empty list when events is null. Events are grouped by
        // startDay only, so a wrapped event is not listed under its end day.
        for (dayId in WeekDays.getWeekDayIds()) {
            eventsOfDays[dayId] =
                events?.filter { it.startDay == dayId }?.toCollection(ArrayList()) ?: ArrayList()
        }
        return eventsOfDays
    }

    /**
     * Adds an event to every day of its day range in the schedule, trimming overlapping events
     * and replacing the stale ones, as long as the event limit is not exceeded
     *
     * @param scheduleId        Id of the schedule
     * @param event             Event to add
     * @param staleEvents       Events that the new event replaces
     * @param deleteStaleEvents Whether the stale events are removed from the schedule afterwards
     */
    fun addEventToSchedule(
        scheduleId: Int,
        event: EventProps,
        staleEvents: ArrayList<EventProps>?,
        deleteStaleEvents: Boolean
    ) {
        weeklySchedules.value?.find { it.scheduleId == scheduleId }?.let { schedule ->
            val newEvents = ArrayList<EventProps>()
            val eventsToRemove = ArrayList<EventProps>()
            if (staleEvents != null) eventsToRemove.addAll(staleEvents)
            val weekFormat = getWeekFormatById(schedule.weekFormatId)
            val nextEventId = schedule.getNextEventId()
            // Format id 0 limits the event to its own start day. Other formats spread it over the
            // range holding the start day, or fall back to the start day alone if no range holds
            // it.
            val dayRange = if (weekFormat.id == 0) {
                DayRange(event.startDay, event.startDay)
            } else {
                getDayRangeByDayIndex(event.startDay, weekFormat.id)
                    ?: DayRange(event.startDay, event.startDay)
            }
            var isTrimmed = false
            var index = 0
            for (day in WeekDays.getDayIdsForRange(dayRange)) {
                // The first day takes nextEventId. Later days take the highest id in newEvents
                // plus 1, so ids never repeat among the new events, including trimmed pieces.
                // Sorting reorders newEvents in place.
                val eventId = if (newEvents.isEmpty()) {
                    nextEventId + index
                } else {
                    newEvents.sortByDescending { it.id }
                    newEvents.first().id + 1
                }
                // A wrapped event ends on the following day, Sunday wraps to Monday
                val endDay = if (event.isWrapped()) {
                    // This assumes day ids run from 0 to 6.
                    if (day == 6) 0 else day + 1
                } else day
                // Trimming happens when the day already has events, when any event in the schedule
                // crosses midnight (endTime < startTime), or when a wrapped event goes into the
                // individual-days format. It also needs end times to be enabled.
                if (schedule.eventList.count { it.startDay == day } > 0 ||
                    schedule.eventList.count { it.endTime < it.startTime } > 0 ||
                    (event.isWrapped() && schedule.weekFormatId == WeekFormat.FORMAT_INDIVIDUAL_DAYS.id)
                ) {
                    if (schedule.isEndTimeEnabled) {
                        val trimmed = schedule.trimEvent(event, day, eventId)
                        newEvents.addAll(trimmed.first)
                        eventsToRemove.addAll(trimmed.second)
                        isTrimmed = isTrimmed || trimmed.first.size > 0
                    }
                }
                newEvents.add(event.copy(id = eventId, startDay = day, stopDay = endDay))
                index++
            }

            val currentScheduleId = schedule.scheduleId
            val dayRanges = ArrayList<DayRange>().apply { add(dayRange) }
            // This is the net growth. For example, 5 new events replacing 2 stale ones gives 3.
            val addedCount = newEvents.size - (staleEvents?.size ?: 0)
            val isAllowed = weeklySchedules.value?.find { it.scheduleId == currentScheduleId }?.let { current ->
                val eventsOutsideRange = current.eventList.filter {
                    it.startDay !in WeekDays.getDayIdsForRange(dayRanges[0])
                }
                val eventsInRange = current.eventList.size - eventsOutsideRange.size
                // When a trim produced pieces, one in-range event is counted less, because those
                // pieces are already part of newEvents.
                val replacedCount = if (isTrimmed) eventsInRange - 1 else eventsInRange
                WeekDays.getDayCountInDayRange(dayRanges)
                // The limit counts events outside the day range plus the net added and replaced
                // events. Going over maxEventNumber refuses the whole add and sets
                // mIsActionAllowed to false, which the mediator turns into ACTION_NOT_ALLOWED.
                // maxEventNumber starts at 0, so it must be set before events are added.
                if (eventsOutsideRange.size + addedCount + replacedCount > maxEventNumber) {
                    mIsActionAllowed.value = false
                    false
                } else true
            } ?: true

            // Stale events are removed before the new ones are added, so a new event that reuses a
            // stale event's id is kept.
            if (isAllowed) {
                eventsToRemove.forEach { staleEvent ->
                    schedule.eventList.removeAll { it.id == staleEvent.id }
                }
                schedule.eventList.addAll(newEvents)
            }
            // This runs after the add, so it also drops any new event whose id matches a stale
            // event's id.
            if (deleteStaleEvents && isAllowed && staleEvents != null) {
                deleteAll(schedule.eventList, staleEvents)
            }
        }
        // This is emitted even when the schedule isn't found or the add was refused.
        statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
    }

    companion object {

        /**
         * Method to get the day range of a day by the format
         *
         * @param dayIndex        Index of the day
         * @param formatId Format id
         */

        fun getDayRangeByDayIndex(dayIndex: Int, formatId: Int): DayRange? {
            val dayRanges = getWeekFormatById(formatId)
            for (dayRange in dayRanges.dayRange) {
                // Both bounds are inclusive and the first matching range wins. It returns null
                // when no range holds the day.
                if (dayIndex in WeekDays.getDayIdsForRange(dayRange)) return dayRange
            }
            return null
        }

        /**
         * Removes from the list every event whose id belongs to one of the events to delete
         *
         * @param list        Events to remove from
         * @param toBeDeleted Events to delete
         */

        fun deleteAll(list: ArrayList<EventProps>, toBeDeleted: ArrayList<EventProps>) {
            val idsToBeDeleted = ArrayList<Int>()
            // Events are matched by id, not by equality, and the list is changed in place.
            toBeDeleted.forEach { props -> idsToBeDeleted.add(props.id) }
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val props = iterator.next()
                if (idsToBeDeleted.contains(props.id)) {
                    iterator.remove()
                }
            }
        }

        /**
         * Get the overflow time in seconds
         *
         * @param event Event props
         * @return Overflow time in second
         */

        fun getOverflowTimeInSeconds(event: EventProps): Long {
            // This is the part of an event that runs past midnight. For example, start 79200 and
            // end 7200 give 7200, while an event that ends later than it starts gives 0.
            return if (event.endTime < event.startTime) event.endTime
            else 0
        }

        /**
         * Method to validate events time and mode
         * Returns false if the applicable days of the schedule have different events
         *
         * @param miniSchedule Events for the schedule
         * @param dayIds         Applicable days IDs in the schedule
         * @return True if events time and mode is same for every applicable days in the schedule
         */

        fun validateEventsAndTime(
            miniSchedule: HashMap<Int, ArrayList<EventProps>>,
            dayIds: ArrayList<Int>
        ): Boolean {
            // An empty map counts as all the same. With fewer than two dayIds the result is false.
            if (miniSchedule.isEmpty()) return true
            var isAllSame = false
            dayIds.forEachIndexed { index, dayId ->
                if (index < dayIds.lastIndex) {
                    // Each event of a day must have one on the next day with the same mode and
                    // start time. Only neighbouring days are compared, and extra events on the
                    // next day aren't detected here. A day with no events passes.
                    isAllSame = miniSchedule[dayId]?.all { props ->
                        val eventOfNextDay = miniSchedule[dayIds[index + 1]] ?: listOf()
                        eventOfNextDay.isNotEmpty() && eventOfNextDay.any { nextDayProps ->
                            nextDayProps.mode.modeId == props.mode.modeId && nextDayProps.startTime == props.startTime
                        }
                    } ?: false
                    if (!isAllSame) return isAllSame
                }
            }
            return isAllSame;
        }

        /**
         * Method to validate total number of events on a particular day in the schedule
         * If the number of events are not same on another days on the schedule, returns false
         *
         * @param miniSchedule Events for the schedule
         * @param dayIds         Applicable days IDs in the schedule
         * @return True if number of events of a particular day is same for every applicable days in the schedule
         */

        fun validateEventsCount(
            miniSchedule: HashMap<Int, ArrayList<EventProps>>,
            dayIds: ArrayList<Int>
        ): Boolean {
            // This throws on empty dayIds. A single day gives false, and a day missing from the
            // map counts as 0 events.
            val previous = miniSchedule[dayIds.first()]?.size ?: 0
            val iterator = dayIds.listIterator(1)
            var isAllSame = false
            while (iterator.hasNext()) {
                isAllSame = previous == (miniSchedule[iterator.next()]?.size ?: 0)
                if (!isAllSame) break
            }
            return isAllSame
        }

        /**
         * Method to get the day name for an index of week
         *
         * @param dayId Integer value of a particular day
         * @return Name of the day corresponding to the integer value
         */

        fun getWeekDayName(dayId: Int): String? {
            // Which index means which day follows the device locale's first day of the week.
            // Unknown ids fall back to Sunday.
            return if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY) {
                when (dayId) {
                    WeekDaysEnum.MONDAY.dayIndexStartWithSunday -> WeekDaysEnum.MONDAY.dayName
                    WeekDaysEnum.TUESDAY.dayIndexStartWithSunday -> WeekDaysEnum.TUESDAY.dayName
                    WeekDaysEnum.WEDNESDAY.dayIndexStartWithSunday -> WeekDaysEnum.WEDNESDAY.dayName
                    WeekDaysEnum.THURSDAY.dayIndexStartWithSunday -> WeekDaysEnum.THURSDAY.dayName
                    WeekDaysEnum.FRIDAY.dayIndexStartWithSunday -> WeekDaysEnum.FRIDAY.dayName
                    WeekDaysEnum.SATURDAY.dayIndexStartWithSunday -> WeekDaysEnum.SATURDAY.dayName
                    else -> WeekDaysEnum.SUNDAY.dayName
                }
            } else {
                when (dayId) {
                    WeekDaysEnum.MONDAY.dayIndexStartWithMonday -> WeekDaysEnum.MONDAY.dayName
                    WeekDaysEnum.TUESDAY.dayIndexStartWithMonday -> WeekDaysEnum.TUESDAY.dayName
                    WeekDaysEnum.WEDNESDAY.dayIndexStartWithMonday -> WeekDaysEnum.WEDNESDAY.dayName
                    WeekDaysEnum.THURSDAY.dayIndexStartWithMonday -> WeekDaysEnum.THURSDAY.dayName
                    WeekDaysEnum.FRIDAY.dayIndexStartWithMonday -> WeekDaysEnum.FRIDAY.dayName
                    WeekDaysEnum.SATURDAY.dayIndexStartWithMonday -> WeekDaysEnum.SATURDAY.dayName
                    else -> WeekDaysEnum.SUNDAY.dayName
                }
            }
        }

        /**
         * Method to classify the format instance
         *
         * @param weekFormatId Id of the week format
         */

        fun getWeekFormatById(weekFormatId: Int): WeekFormat {
            // Any unknown id is treated as the whole week.
            return when (weekFormatId) {
                WeekFormat.FORMAT_INDIVIDUAL_DAYS.id -> WeekFormat.FORMAT_INDIVIDUAL_DAYS
                WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id -> WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN
                WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.id -> WeekFormat.FORMAT_WORK_WEEK_SAT_SUN
                else -> WeekFormat.FORMAT_WHOLE_WEEK
            }
        }
    }
}
