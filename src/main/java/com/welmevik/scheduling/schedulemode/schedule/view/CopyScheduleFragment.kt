/*
 * Lets the user copy the events of one day range of a weekly schedule onto other day ranges of the
 * same schedule. onCreateView reads the source range and schedule id from the navigation arguments
 * and fills CopyScheduleAdapter with every other day range of that schedule's current week format.
 * onPositiveClick takes the ranges ticked in the adapter, checks the resulting event count against
 * the view model's limit, then rebuilds the per-day event map and writes it back to the schedule,
 * marking it unsaved. Both view models are scoped to the activity, so the edited schedule is
 * shared with the screens around this one.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.core.utils.ui.Event
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentCopyScheduleBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.CopyScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.CopyScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CopyScheduleFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    /**
     * Filled in onCreateView with the copy_schedule string and exposed through
     * ISchedulingHeaderTitle.
     */
    override var title: String = ""
    private lateinit var adapter: CopyScheduleAdapter
    lateinit var binding: FragmentCopyScheduleBinding
    private lateinit var dayRange: DayRange
    /**
     * Stays 0 until the navigation arguments are read in onCreateView.
     */
    private var scheduleId: Int = 0

    /**
     * Scoped to the activity with a factory from Kodein, so other fragments of the same activity
     * see the same instance; activity!! throws if this is first read while detached.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(this.activity!!, direct.instance())
            .get(WeeklyScheduleViewModel::class.java)
    }

    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(this.activity!!, direct.instance())
            .get(ScheduleModeViewModel::class.java)
    }

    private val weekDays = WeekDays()

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onModeInfoButtonClicked(modeName: String?, helpResId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so one adapter outlives view recreation; its
        // list is still cleared and refilled each time the view is built.
        adapter = CopyScheduleAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_copy_schedule, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.recyclerViewWeekFormat.layoutManager = LinearLayoutManager(
            requireContext(),
        )
        binding.recyclerViewWeekFormat.adapter = adapter
        binding.recyclerViewWeekFormat.setHasFixedSize(true)

        // Without arguments the list stays empty and dayRange is never set.
        if (arguments != null) {
            dayRange = CopyScheduleFragmentArgs.fromBundle(requireArguments()).dayRange

            val weekDayName = weekDays.getDisplayNameForDayRange(
                dayRange.startDay,
                dayRange.endDay,
            )
            binding.selectedFormat = weekDayName
            scheduleId = CopyScheduleFragmentArgs.fromBundle(requireArguments()).scheduleId
            val selectableCopyLists = arrayListOf<CopyScheduleProps>()
            val weekFormatProps = viewModel.getCurrentWeekFormat(scheduleId)
            for (dayRangeProps in weekFormatProps.dayRange) {
                // DayRange equality leaves the source range out, so it cannot be chosen as its own
                // target; targets are labelled in FULL format, while the header uses the default
                // format.
                if (dayRange != dayRangeProps) {
                    val format = weekDays.getDisplayNameForDayRange(
                        dayRangeProps.startDay,
                        dayRangeProps.endDay,
                        WeekDayFormat.FULL,
                    )
                    selectableCopyLists.add(CopyScheduleProps(dayRangeProps, format))
                }
            }
            adapter.selectableDaysList.clear()
            adapter.selectableDaysList.addAll(
                selectableCopyLists,
            )
            adapter.notifyDataSetChanged()
        }
        // The positive button starts disabled only when the view model holds no copy selection.
        if (viewModel.selectedCopy.value == null) {
            onDisableButton()
        }
        title = getString(R.string.copy_schedule)
        return binding.root
    }

    /**
     * Disables, deselects and dims the positive button to half opacity so it reads as inactive.
     */
    fun onDisableButton() {
        binding.layoutActionItems.positiveButton.isEnabled = false
        binding.layoutActionItems.positiveButton.isSelected = false
        binding.layoutActionItems.positiveButton.alpha = 0.5f
    }

    override fun onPositiveClick() {

        val selectableList = arrayListOf<DayRange>()
        // Each selected item's groups field is the DayRange to copy onto.
        val selectedList = adapter.selectableDaysList.filter { it.isSelected }
        for (item in selectedList) {
            selectableList.add(item.groups)
        }
        val modeConfig = modeViewModel.modeConfigurationList.value
        modeConfig?.let {
            val schedule = viewModel.weeklySchedules.value?.firstOrNull { weeklySchedule ->
                weeklySchedule.scheduleId == scheduleId
            }
            if (schedule != null) {
                val dayEvents = viewModel.clubEventsForEachDay(schedule.eventList)
                // Only the events keyed under the first day id of the source range are copied; a
                // day with no entry gives an empty list.
                val sourceEvents = dayEvents[WeekDays.getDayIdsForRange(dayRange).first()]
                    ?: arrayListOf()
                var nextEventId = schedule.getNextEventId()
                val sourceEventCount = sourceEvents.size

                // The copy is refused when the resulting schedule would exceed the allowed event count
                val targetSchedule = viewModel.weeklySchedules.value?.firstOrNull { weeklySchedule ->
                    weeklySchedule.scheduleId == scheduleId
                }
                val isAllowed = if (targetSchedule != null) {
                    val eventList = targetSchedule.eventList
                    var replacedEventCount = 0
                    for (range in selectableList) {
                        replacedEventCount += targetSchedule.eventList.count { event ->
                            event.startDay in WeekDays.getDayIdsForRange(range)
                        }
                    }
                    // New size = target day count × source events + existing events outside the
                    // targets. Example: 3 source events onto 4 days, with 10 events of which 2
                    // start on those days, gives 4×3 + 8 = 20; if maxEventNumber is 19,
                    // mIsActionAllowed is set false and the schedule is left untouched.
                    if (WeekDays.getDayCountInDayRange(selectableList) * sourceEventCount +
                        (eventList.size - replacedEventCount) > viewModel.maxEventNumber
                    ) {
                        viewModel.mIsActionAllowed.value = false
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }

                if (isAllowed) {
                    // Ids are bumped by rangeIndex+1 per range and dayIndex+1 per day. Example:
                    // from nextEventId 20, the first day of the first range reaches 22 and its
                    // three copies get ids 23, 24 and 25.
                    selectableList.forEachIndexed { rangeIndex, range ->
                        nextEventId += rangeIndex + 1
                        WeekDays.getDayIdsForRange(range).forEachIndexed { dayIndex, dayId ->
                            nextEventId += dayIndex + 1
                            // An all-day event spans 0 to 86400, the number of seconds in a day.
                            val allDayEvents = sourceEvents.filter { event ->
                                event.startTime == 0L && event.endTime == 86400L
                            }
                            if (allDayEvents.isNotEmpty()) {
                                // Events of the previous day that run into this day are cut at midnight
                                val previousDay = if (dayId == 0) 6 else dayId - 1
                                val previousDayEvents = arrayListOf<EventProps>()
                                for (event in dayEvents[previousDay] ?: arrayListOf()) {
                                    if (event.startDay == previousDay && event.stopDay == dayId) {
                                        event.endTime = 86400L
                                        event.stopDay = previousDay
                                        previousDayEvents.add(event)
                                    } else if (event.startDay == previousDay) {
                                        previousDayEvents.add(event)
                                    }
                                }
                                dayEvents[previousDay] = previousDayEvents
                            }
                            // Whatever this day held is replaced by the copies.
                            dayEvents[dayId]?.clear()
                            val copiedEvents = arrayListOf<EventProps>()
                            sourceEvents.forEachIndexed { eventIndex, event ->
                                val endTime = event.endTime
                                // An end time other than 0 or 86400 ends on the same day;
                                // otherwise the copy runs to midnight of the next day, wrapping 6
                                // to 0. Example: an all-day copy on day 6 gets stopDay 0.
                                val stopDay = if (endTime != 86400L && endTime != 0L) {
                                    dayId
                                } else {
                                    if (dayId == 6) 0 else dayId + 1
                                }
                                copiedEvents.add(
                                    EventProps(
                                        eventIndex + nextEventId + 1,
                                        event.startTime,
                                        event.mode,
                                        dayId,
                                        stopDay,
                                        EventType.SCHEDULED,
                                        endTime,
                                        event.isEnabled,
                                    )
                                )
                            }
                            dayEvents[dayId] = copiedEvents
                            val dayEventList = dayEvents[dayId]
                            if (dayEventList != null && dayEventList.size > 1) {
                                // Orders the day's copies by start time, so the last entry is the
                                // one starting latest, not necessarily the one with the highest
                                // id.
                                dayEventList.sortBy { event -> event.startTime }
                            }
                            // The next day's ids continue from the id of this day's last event
                            // after sorting.
                            dayEvents[dayId]?.lastOrNull()?.let { lastEvent ->
                                nextEventId = lastEvent.id
                            }
                        }
                    }
                    // Flattens the map in its iteration order into one list for the schedule.
                    val allEvents = arrayListOf<EventProps>()
                    for (entry in dayEvents.entries) {
                        allEvents.addAll(entry.value)
                    }
                    schedule.eventList = ArrayList(allEvents)
                    // Tells observers the schedule now has changes that are not yet saved.
                    viewModel.statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
                }
            }
        }
        // Leaves the screen whether or not the copy was allowed or applied.
        findNavController().navigateUp()
    }

    /**
     * These IButtonListener callbacks have no effect on this screen.
     */
    override fun onNextClick() {
    }

    override fun onCancelButtonClick() {
    }

    override fun onSettingClick(position: Int, addMode: Boolean) {
    }

    override fun onDisableClick() {
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onModeClick(modeProps: ScheduleModeProps) {
    }

    override fun onModeSwipe(modepProps: ScheduleModeProps) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
