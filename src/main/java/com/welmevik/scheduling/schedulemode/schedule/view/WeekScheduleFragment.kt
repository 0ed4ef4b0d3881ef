/*
 * Shows one weekly schedule as a list of day rows and acts on the taps that the rows report back.
 * Both view models come from the host activity, so the schedule list and the mode configuration
 * are shared with other screens. Configuration is read once in onCreateView; after that an
 * observer follows weeklySchedules, picks the schedule with this fragment's scheduleId and hands
 * its events to WeekScheduleAdapter. The adapter calls back through IWeekScheduleActions, and
 * those handlers either navigate through the router or edit the shared event list.
 * prepareEventList turns one day's events into a gap-free timeline of blank, scheduled and wrapped
 * entries for a row.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.WeekScheduleFragmentBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * weekSchedule starts as an empty WeeklySchedule. The observer replaces it whenever the shared
 * list holds a schedule with the same scheduleId, and its scheduleId keys every router call and
 * view-model lookup here.
 */
class WeekScheduleFragment(
    var weekSchedule: WeeklySchedule = WeeklySchedule()
) : Fragment(), KodeinAware, IWeekScheduleActions, ISchedulingHeaderTitle {
    /**
     * Dependencies come from the closest Kodein container, and the instance() delegates below
     * resolve on first use.
     */
    override val kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Stays empty until onCreateView sets it from the schedule string resource.
     */
    override var title: String = ""
        private set
    /**
     * Scoped to the activity, so it must only be touched while the fragment is attached;
     * activity!! throws otherwise.
     */
    private val configModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ScheduleModeViewModel::class.java)
    }
    /**
     * Same activity scope as configModel, so schedule edits made here are seen by other fragments
     * of the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
                .get(WeeklyScheduleViewModel::class.java)
    }
    private lateinit var binding: WeekScheduleFragmentBinding
    private val timeUtil: ITimeUtil by instance()
    private val router: IScheduleModeRouter by instance()
    private val userManager: IUserManager by instance()
    /**
     * The week-format flag and the initial format id are read only once, on first access from
     * onCreateView; later configuration changes do not reach these constructor arguments.
     */
    private val scheduleAdapter by lazy {
        WeekScheduleAdapter(
            this, configModel.modeConfigurationList.value?.weekFormatAvailable == true,
            weekSchedule.weekFormatId
        )
    }
    /**
     * Taken from maxNumEvents and 0 when the configuration is missing; with 0, onDayModeClicked
     * refuses every new event, since 0 <= any count.
     */
    var maxEventCountThreshold = 0
    var eventCountInSchedule = 0
    /**
     * True only when stop times and unscheduled time are both allowed. It gates the wrap and gap
     * building in prepareEventList and the end time in the tooltip.
     */
    private var isEndTimeEnabled = false
    private val dateUtil = DateUtil()
    private val weekDays = WeekDays()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.week_schedule_fragment, container, false)
        with(binding) {
            // Binding the view lifecycle stops the layout's LiveData updates when the view is
            // destroyed, even if the fragment itself lives on.
            lifecycleOwner = this@WeekScheduleFragment.viewLifecycleOwner
            recyclerViewSchedule.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = scheduleAdapter
                it.setHasFixedSize(true)
            }
            // The observer runs once the view lifecycle is started, and again on every later
            // change to the shared list.
            viewModel.weeklySchedules.observe(viewLifecycleOwner, scheduleObserver)
            title = getString(R.string.schedule)

            // The same limit is pushed into the view model so that it can enforce it as well.
            maxEventCountThreshold = configModel.modeConfigurationList.value?.maxNumEvents ?: 0
            viewModel.maxEventNumber = maxEventCountThreshold

            isEndTimeEnabled = configModel.modeConfigurationList.value?.stopTimeAvailable == true &&
                    configModel.modeConfigurationList.value?.allowUnscheduled == true

            // get number of events in supplied schedule
            viewModel.weeklySchedules.value?.let { sheduleList ->
                sheduleList.forEach { schedule ->
                    if (schedule.scheduleId == weekSchedule.scheduleId) {
                        // Counted at view creation, then refreshed by the observer and after a
                        // day's events are deleted, so the event limit check uses the current count.
                        eventCountInSchedule = schedule.eventList.size
                    }
                }
            }


            return root
        }
    }

    /**
     * If no schedule matches, the previous weekSchedule is still sent to the adapter. A
     * Monday-to-Friday format gives 5 rows and any other format gives 7.
     */
    private val scheduleObserver = Observer<List<WeeklySchedule>> {
        it?.firstOrNull { schedule -> schedule.scheduleId == weekSchedule.scheduleId }?.let { schedule ->
            weekSchedule = schedule
            eventCountInSchedule = schedule.eventList.size
        }
        scheduleAdapter.setData(
            weekSchedule.eventList,
            weekSchedule.weekFormatId,
            if (WeekFormat.fromWeekFormatId(weekSchedule.weekFormatId) ==
                WeekFormat.FORMAT_MON_THRU_FRI
            ) 5 else 7
        )
    }

    /**
     * Demo accounts get a blocking alert; everyone else goes to the week-format screen for this
     * schedule.
     */
    override fun onChangeWeekFormatClicked() {
        if (userManager.isDemoAccount()) {
            context?.let {
                it.showAlert(getString(R.string.alert),getString(R.string.message_feature_block)
                )
            }
            return
        }
        router.navigateToWeekFormat(weekSchedule.scheduleId)
    }

    /**
     * A non-null event means an existing entry is being edited. A null event means a new one is
     * being added, which is refused when no modes exist or the event limit is reached.
     */
    override fun onDayModeClicked(day: Int, event: EventProps?) {
        if (userManager.isDemoAccount()) {
            context?.let {
                it.showAlert(getString(R.string.alert),getString(R.string.message_feature_block)
                )
            }
            return
        }
        if (event != null) {
            // Prefers the entry currently held in weekSchedule with the same id, so the mode
            // screen gets the latest data. It falls back to the adapter's object.
            val eventProps = weekSchedule.eventList.find { it.id == event.id } ?: event
            router.navigateFromWeekScheduleToModeSelection(
                eventProps, weekSchedule
                    .scheduleId, day
            )
        } else if (configModel.availableModes.value.isNullOrEmpty()) {
            context?.let {
                it.showAlert(getString(R.string.alert), getString(R.string.no_modes_available)
                )
            }
        } else if (maxEventCountThreshold <= eventCountInSchedule) {
            context?.let {
                it.showInfo(getString(R.string.event_count_alert_message))
            }
        } else {
            router.navigateFromWeekScheduleToModeSelection(
                event,
                weekSchedule.scheduleId, day
            )
        }
    }

    /**
     * Copying is offered only for split formats. For the whole-week format the tap does nothing
     * beyond the demo check.
     */
    override fun onCopyScheduleClicked(day: Int, props: DayScheduleProps) {
        if (userManager.isDemoAccount()) {
            context?.let {
                it.showAlert(getString(R.string.alert),getString(R.string.message_feature_block)
                )
            }
            return
        }
        if (viewModel.getCurrentWeekFormat(weekSchedule.scheduleId) != WeekFormat.FORMAT_WHOLE_WEEK) {
            // The row index selects one of the format's day ranges, and that range is what the
            // copy screen receives.
            val weekCategory = viewModel.getCurrentWeekFormat(weekSchedule.scheduleId)
                .dayRange.get(day)
            router.navigateToCopySchedule(weekSchedule.scheduleId, weekCategory)
        }
    }

    /**
     * Builds a tooltip under the pressed row that shows the mode name, the start time and, when
     * end times are enabled, the end time.
     */
    override fun onDayModeLongPress(props: EventProps, eventView: View) {
        // The second part of the converted start time is parsed as 24-hour HH:mm text, so that it
        // can be reformatted below.
        var startTimeString =
            dateUtil.convertSecondsToDayHours(true, props.startTime).second.toString()
        val isTwelveToTwentyFour = timeUtil.is24Hour(requireContext())
        val inSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        var date: Date? = null
        try {
            date = inSdf.parse(startTimeString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // With no locale given, the default locale is used; in an English locale "14:30" becomes
        // "02:30 PM". The 24-hour text is kept as is when the device uses 24-hour time.
        val outSdf = SimpleDateFormat("hh:mm aa")
        startTimeString = if (!isTwelveToTwentyFour) {
            outSdf.format(date)
        } else {
            startTimeString
        }

        // The end time goes through the same parse-and-reformat steps as the start time.
        var endTimeString =
                dateUtil.convertSecondsToDayHours(true, props.endTime).second.toString()
        val isTwelveToTwentyFour1 = timeUtil.is24Hour(requireContext())
        val inSdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
        var endDate: Date? = null
        try {
            endDate = inSdf1.parse(endTimeString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val outSdf1 = SimpleDateFormat("hh:mm aa")
        endTimeString = if (!isTwelveToTwentyFour1) {
            outSdf1.format(endDate)
        } else {
            endTimeString
        }

        // Without end times the tooltip shows only the start time under the mode name.
        val text = if(isEndTimeEnabled){
            "${props.mode.displayName} \n $startTimeString - $endTimeString"
        } else{
            "${props.mode.displayName} \n $startTimeString"
        }
        requireContext().let {
            // A new Balloon is built on every long press; none is kept between presses.
            val tooltipView: Balloon = Balloon.Builder(it).apply {
                setArrowSize(10)
                setHeight(70)
                setArrowOrientation(ArrowOrientation.TOP)
                setCornerRadius(4f)
                setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                setText(text)
                setPaddingLeft(10)
                setPaddingTop(10)
                setPaddingRight(10)
                setPaddingBottom(10)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBannerBg))
                setTextColor(ContextCompat.getColor(it, R.color.colorMenuItemSelectedBg))
            }.build()
            // Blank filler rows never show a tooltip, even though one has been built.
            if (props.eventType != EventType.BLANK) {
                tooltipView.showAlignBottom(eventView, 0, 0)
            }
        }
    }

    /**
     * Asks for confirmation first. On confirm it removes the scheduled and wrapped events of every
     * day in the pressed row's range and puts blank placeholders back into the adapter.
     */
    override fun onDeleteScheduleClicked(day: Int, props: DayScheduleProps) {
        context?.let {
            it.showDialog(
                getString(R.string.delete_schedule_title),
                getString(R.string.delete_schedule_message),
                getString(R.string.app_settings_confirm_delete_positive_button),
                getString(R.string.cancel),
                positiveButtonClickCommand = fun() {
                // Demo accounts are only stopped after they confirm the dialog.
                if (userManager.isDemoAccount()) {
                    context?.let {
                        it.showAlert(getString(R.string.alert),getString(R.string.message_feature_block)
                        )
                    }
                    // Because the handler is an anonymous function, this bare return leaves only
                    // the click handler, not onDeleteScheduleClicked.
                    return
                }
                // Row index picks a day range. Every day of it is cleared, e.g. range 0..4 walks
                // five days.
                val dayRange = viewModel.getCurrentWeekFormat(weekSchedule.scheduleId).dayRange[day]
                // Collects only SCHEDULED and WRAPPED entries; BLANK entries are never handed to
                // deleteAll.
                val list = ArrayList<EventProps>()
                val schedule =
                    viewModel.weeklySchedules.value?.firstOrNull { schedule -> schedule.scheduleId == weekSchedule.scheduleId }
                if (schedule != null) {
                    for (startIndex in WeekDays.getDayIdsForRange(dayRange)) {
                        list.addAll(schedule.eventList.filter { event -> event.startDay == startIndex && (event.eventType == EventType.SCHEDULED || event.eventType == EventType.WRAPPED) })
                    }
                    // The collected events are passed to deleteAll together with the schedule's
                    // own list, and the count is then read again so that the limit check in
                    // onDayModeClicked sees the new size.
                    WeeklyScheduleViewModel.deleteAll(schedule.eventList, list)
                    eventCountInSchedule = schedule.eventList.size
                }

                // Marks the schedule as changed but not yet saved, so other screens observing the
                // status can react.
                viewModel.statusObservable.value =
                    Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
                val defaultBlankEvent = EventProps(
                    id = -1,
                    startTime = 0L,
                    mode = ModeType("", 101),
                    startDay = day,
                    stopDay = day,
                    eventType = EventType.BLANK
                )
                // Only the pressed row is cleared here. The loop then gives every row that has no
                // events, not just this one, the same blank placeholder, so each row still draws.
                scheduleAdapter.scheduleList[day].eventList.clear()
                scheduleAdapter.scheduleList.forEachIndexed { index, dayScheduleProps ->
                    if (dayScheduleProps.eventList.size == 0) {
                        scheduleAdapter.scheduleList[index].eventList.add(defaultBlankEvent)
                    }
                }
                // A full refresh is used because any number of rows may have gained a placeholder.
                scheduleAdapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * Builds the display list for one row. A day of -1 takes the first map entry and the whole
     * schedule; any other day takes that day's list, or an empty list when the key is absent. When
     * the key exists, the map's own list is changed in place by the insertions and sort below.
     */
    fun prepareEventList(day: Int, eventMap: HashMap<Int, ArrayList<EventProps>>): ArrayList<EventProps> {
        val eventListPerDay = if (day == -1) {
            eventMap.entries.first().value
        } else if (eventMap.containsKey(day)) eventMap.get(day)!! else
            ArrayList<EventProps>()

        // A new list over the same EventProps objects, so display names set here also appear on
        // the map's events.
        val eventList = ArrayList(eventListPerDay).apply {
            setEventDisplayName(this)
        }

        // The previous day of day 0 is 6, so Sunday-to-Monday style wrapping crosses the end of
        // the week. A day of -1 looks up key -1.
        val previousDayIndex = if (day == -1) {
            -1
        } else {
            if (day == 0) 6 else day - 1
        }
        val previousDayEventListPerDay = eventMap.get(previousDayIndex)
        // For a real day, this holds the events of the whole day range that contains it under the
        // current format, or null if no range is found. For -1 it is the schedule's own list, so
        // the sort at 347 reorders that list in place.
        val eventListPerDayFromAllSchedule = if (day == -1) {
            weekSchedule.eventList
        } else {
            val totalWeeklyEventList = WeeklyScheduleViewModel.getDayRangeByDayIndex(day, weekSchedule.weekFormatId)
                ?.let { dayRange ->
                    weekSchedule.eventList.filter { event -> event.startDay in WeekDays.getDayIdsForRange(dayRange) }
                }
            totalWeeklyEventList?.toMutableList()
        }

        // When end times are off, the result is just the day's events with names set, sorted by
        // start time.
        if (isEndTimeEnabled) {
            // Format id 0 uses the previous calendar day: if its latest event overflows midnight,
            // a WRAPPED entry is put at the head of this day.
            previousDayEventListPerDay?.run {
                if (size > 1) {
                    previousDayEventListPerDay.sortBy { it.startTime }
                }
                lastOrNull()?.apply {
                    // For example, an overflow of 7200 seconds yields a WRAPPED entry from 0 to
                    // 7200 on this day, ending on day + 1.
                    val wrappedEventTime = WeeklyScheduleViewModel.getOverflowTimeInSeconds(this)
                    if (wrappedEventTime > 0
                        && weekSchedule.weekFormatId == 0
                    ) {
                        val wrappedEvent = getWrappedEvent(this, wrappedEventTime, day)
                        eventListPerDay.add(0, wrappedEvent)
                        eventList.add(eventListPerDay[0]) // add previous day wrapped event to recycler view list
                    }
                }
            }
            // Any other format id takes the latest event of the whole day range instead of the
            // previous day's latest event.
            eventListPerDayFromAllSchedule?.run {
                if (size > 1) {
                    sortBy { it.startTime }
                }
                lastOrNull()?.apply {
                    val wrappedEventTime = WeeklyScheduleViewModel.getOverflowTimeInSeconds(this)
                    if (wrappedEventTime > 0
                        && weekSchedule.weekFormatId != 0
                    ) {
                        val wrappedEvent = getWrappedEvent(this, wrappedEventTime, day)
                        eventListPerDay.add(0, wrappedEvent)
                        eventList.add(eventListPerDay[0]) // add previous day wrapped event to recycler view list
                    }

                }
            }
            // The gap and tail checks below compare neighbours, so they need the list in
            // start-time order.
            if (eventListPerDay.size > 1) eventListPerDay.sortBy { it.startTime }

            for ((eventIndex, eventProps) in eventListPerDay.withIndex()) {

                // Blank entries created for an event that runs past midnight end on the next day.
                val dayCount = if (WeeklyScheduleViewModel.getOverflowTimeInSeconds(eventProps) > 0) {
                    day + 1
                } else {
                    day
                }
                // add a new blank entity between event start time and day start (12:00 AM)
                if (eventIndex == 0 && eventProps.startTime > 0) {
                    // For example, a first event starting at 3600 gives a blank entry from 0 to
                    // 3600 at the head of the row.
                    val blankEvent = EventProps(
                        id = -1,
                        startTime = 0,
                        endTime = eventProps.startTime,
                        mode = ModeType("", 101),
                        startDay = day,
                        stopDay = dayCount,
                        eventType = EventType.BLANK
                    )
                    eventList.add(0, blankEvent)
                }

                // add a blank entity between two events (existing) , as a filler
                if (eventIndex < eventListPerDay.size - 1) {
                    // For example, one event ending at 28800 and the next starting at 32400 give a
                    // filler from 28800 to 32400. Touching or overlapping events (difference of 0
                    // or less) add nothing. The filler keeps the earlier event's id, not -1.
                    val eventTimeDiff = eventListPerDay[eventIndex + 1].startTime - eventProps.endTime
                    if (eventTimeDiff > 0) {
                        val fillerEvent = EventProps(
                            id = eventProps.id,
                            startTime = eventProps.endTime,
                            endTime = eventListPerDay[eventIndex + 1].startTime,
                            mode = ModeType("", 101),
                            startDay = day,
                            stopDay = dayCount,
                            eventType = EventType.BLANK
                        )
                        eventList.add(fillerEvent)
                    }
                }

                //add new blank entity between last event and last day end (24:00 AM)
                if (eventIndex == eventListPerDay.size - 1 && eventProps.endTime != 24 * 60 * 60L && eventProps
                        .endTime != 0L
                ) {
                    if (WeeklyScheduleViewModel.getOverflowTimeInSeconds(eventProps) > 0) {
                        // An overflowing last event has no tail gap. Instead, the first entry with
                        // exactly its start and end is replaced by a copy ending at 86400, so the
                        // row draws it up to midnight. The copy keeps its type, and the final sort
                        // puts it back in place.
                        val existingBlankIndex =
                            eventList.indexOfFirst { it.startTime == eventProps.startTime && it.endTime == eventProps.endTime }

                        if (existingBlankIndex > -1) {
                            val copyOfBlankEventProps = eventList[existingBlankIndex].copy(endTime = 24 * 60 * 60L)
                            eventList.removeAt(existingBlankIndex)
                            eventList.add(copyOfBlankEventProps)
                        }
                    } else {
                        // Fills from the last event's end to 86400 seconds and keeps that event's
                        // id.
                        val blankEvent = EventProps(
                            id = eventProps.id,
                            startTime = eventProps.endTime,
                            mode = ModeType("", 101),
                            startDay = day,
                            stopDay = dayCount,
                            eventType = EventType.BLANK,
                            endTime = 24 * 60 * 60L
                        )
                        eventList.add(blankEvent)
                    }
                }
            }
        }

        // Entries were appended and prepended out of order above, so this sort fixes the display
        // order.
        if (eventList.size > 1) {
            eventList.sortBy { it.startTime }
        }
        return eventList
    }

    /**
     * Walks back from endDay to the nearest earlier day that has events and returns that day's
     * latest event by start time. For endDay 0 with day 6 empty and day 5 filled, it returns day
     * 5's latest event. Starting from count 0, it gives up with null after seven empty days.
     */
    fun getLastEventOnPreviousDay(endDay: Int, count: Int): EventProps? {
        if (count == 7) return null
        val previousDay = if (endDay == 0) {
            6
        } else {
            endDay - 1
        }
        val eventListPerDay =
            ArrayList(weekSchedule.eventList.filter { event -> event.startDay == previousDay })

        if (eventListPerDay.isEmpty()) {
            return getLastEventOnPreviousDay(previousDay, count + 1)
        }

        if (eventListPerDay.size > 1) {
            eventListPerDay.sortBy { it.startTime }
        }

        val eventProps = eventListPerDay.last()
        //set new mode display name
        configModel.availableModes.value?.find { it.modeId == eventProps.mode.modeId }?.run {
            // Sets the current mode name on the schedule's own event object, not on a copy.
            eventProps.mode.displayName = name
        }
        return eventProps
    }

    /**
     * Copies the name of the mode with the same modeId onto each event. Events with no match, or
     * any event when the mode list is null, keep their current name.
     */
    private fun setEventDisplayName(eventList: ArrayList<EventProps>) {
        eventList.forEach { eventProps ->
            configModel.availableModes.value?.let { modeList ->
                modeList.forEach { modeProps ->
                    if (modeProps.modeId == eventProps.mode.modeId) {
                        eventProps.mode.displayName = modeProps.name
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Makes the part of an event that runs past midnight: a WRAPPED entry from 0 to
         * wrappedEventTime on day, ending on day + 1. It keeps the source's id, enabled flag and
         * the same mode object.
         */
        fun getWrappedEvent(props: EventProps, wrappedEventTime: Long, day: Int): EventProps =
            props.let {
                EventProps(
                    id = it.id,
                    eventType = EventType.WRAPPED,
                    startTime = 0L,
                    endTime = wrappedEventTime,
                    startDay = day,
                    stopDay = day + 1,
                    isEnabled = it.isEnabled,
                    mode = it.mode
                )
            }
    }
}
