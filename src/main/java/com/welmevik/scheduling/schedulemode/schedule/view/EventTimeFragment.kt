/*
 * Lets the user pick the start time of a weekly-schedule event and, as a second step, its end
 * time, then adds the event to the schedule held by the activity-scoped WeeklyScheduleViewModel or
 * replaces it there. onCreate reads the navigation arguments and fills startTime and endTime in
 * seconds from midnight, with 86400 standing for end of day. onCreateView then renders either the
 * start step or, when isTimeStepOne is false, the end step. onTimeSet stores each picker result
 * and rebuilds newEvent, which onPositiveClick can save as it is. onNextClick either saves or
 * forwards the chosen start time through the router to the end-time step. Wherever the stop day is
 * computed, a start later than the end puts it on the following day.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.ui.CustomTimePickerDialog
import com.welmevik.scheduling.databinding.FragmentEventTimeBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the action-button listener and as the listener of the dialog from showTimePicker; only
 * the cancel, next and positive clicks do anything, and the other listener methods are empty.
 */
class EventTimeFragment : Fragment(), KodeinAware, IButtonListener,
    TimePickerDialog.OnTimeSetListener, ISchedulingHeaderTitle {

    /**
     * The provider is scoped to the activity, so this model is shared with other fragments of that
     * activity; the lazy block runs on first use, which must happen while the fragment is attached
     * or activity!! throws.
     */
    private val modeViewModel by lazy {
        val factory: ViewModelProvider.Factory by instance()
        ViewModelProvider(
            activity!!,
            factory
        ).get(ScheduleModeViewModel::class.java)
    }
    val router: IScheduleModeRouter by instance()
    private val timeUtil: ITimeUtil by instance()

    lateinit var binding: FragmentEventTimeBinding

    /**
     * Set in onCreate: true exactly when an existing event came in the arguments.
     */
    var isInEditMode: Boolean = false

    private var selectedMode: ModeType? = null

    /**
     * Built by onTimeSet or the save paths; onPositiveClick saves it directly when it is already
     * set.
     */
    private var newEvent: EventProps? = null
    /**
     * Copied from the arguments; true shows the start-time picker and false the end-time picker,
     * and it decides which time onTimeSet updates.
     */
    private var isTimeStepOne = true

    var event: EventProps? = null
    private var weeklyScheduleId: Int = -1
    private var modeId: Int = -1
    private var addEventDay: Int = -1
    /**
     * Both times are seconds from midnight; a startTime of 0 from the arguments counts as unset,
     * and an endTime of 86400 marks end of day.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Assigned only in onCreate when arguments exist, and onNextClick and getDeletableEvents read
     * it; lateinit throws if it is read before that.
     */
    lateinit var dayRange: DayRange
    override var title: String = ""
    private var isEndTimeSupport: Boolean = false
    val dateUtil = DateUtil()

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    /**
     * Executed when the next button is clicked.
     * If the button reads "save", the event is stored in the schedule and the week schedule is
     * shown again. Otherwise, the end time selection is opened.
     */
    override fun onNextClick() {

        // onCreateView set this label: it reads save unless end times are supported and this is
        // the start step, so the text decides between saving here and moving on to the end-time
        // step.
        if (binding.actionButtons.nextButton.text == getString(R.string.save)) {

         // The edited event keeps its start day and type, and its times, stop day and mode are
         // replaced. The original is passed as deletable so it is replaced, not duplicated.
         if(isInEditMode) {

                event?.let {

                    // Both times at 0 means midnight to midnight, so the end becomes 86400 and the
                    // event covers the whole day.
                    val endTime = if (startTime == 0L && endTime == 0L)
                        86400L
                    else
                        endTime

                    val modeType = ModeType(it.mode.displayName, modeId)
                    // Example: start 79200 (22:00) and end 3600 (01:00) gives start greater than
                    // end, so stopDay becomes startDay + 1.
                    val eventProps = it.copy(
                        startTime = startTime,
                        endTime = endTime,
                        stopDay = if (startTime > endTime) it.startDay + 1 else it.startDay,
                        mode = modeType
                    )
                    weekScheduleViewModel.addEventToSchedule(
                        weeklyScheduleId,
                        eventProps,
                        getDeletableEvents(),
                        isInEditMode
                    )
                    router.navigateFromEventTimeToWeekSchedule()
                }
                return
            }

            // Finds the mode by modeId, and the last match wins; with no match or no loaded modes,
            // selectedMode keeps its earlier value, so newEvent can be null and nothing is added,
            // although navigation still happens.
            this.modeViewModel.availableModes.value?.forEach {
                if (it.modeId == this.modeId) {
                    this.selectedMode = ModeType(it.name, it.modeId)
                }
            }
            // Uses the same next-day and whole-day rules as the edit path; id 0 marks a new event.
            this.newEvent = selectedMode?.let {
                val startTime = this.startTime
                val addEventDay = this.addEventDay
                val endTime = this.endTime
                val endDay = if (startTime > endTime) addEventDay + 1 else addEventDay

                val eventType = EventType.SCHEDULED

                val end = if (startTime == 0L && endTime == 0L) {
                    86400L
                } else {
                    endTime
                }

                EventProps(
                    id = 0,
                    startTime = startTime,
                    mode = it,
                    startDay = addEventDay,
                    eventType = eventType,
                    stopDay = endDay,
                    endTime = end
                )
            }

            newEvent?.let {
                weekScheduleViewModel.addEventToSchedule(
                    weeklyScheduleId,
                    it,
                    staleEvents = null,
                    isInEditMode
                )
            }

            router.navigateFromEventTimeToWeekSchedule()
            return
        }

        // When the label is not save, only the start time moves on, together with the schedule,
        // mode, day and any edited event the end-time step needs.
        router.navigateToEventEndTimeSelection(
            dayRange,
            scheduleId = weeklyScheduleId,
            modeID = modeId,
            startDay = addEventDay,
            eventProps = event,
            startTime = startTime
        )
    }

    /**
     * Handles the positive button, which onCreateView hides when end times are supported.
     */
    override fun onPositiveClick() {
        if (isInEditMode) {

            event?.let {

                val endTime = if (startTime == 0L && endTime == 0L)
                    86400L
                else
                    endTime

                val modeType = ModeType(it.mode.displayName, modeId)
                // Unlike onNextClick, the copy keeps the event's stored stopDay, so only the times
                // and the mode change.
                val eventProps = it.copy(
                    startTime = startTime,
                    endTime = endTime,
                    mode = modeType
                )
                weekScheduleViewModel.addEventToSchedule(
                    weeklyScheduleId,
                    eventProps,
                    getDeletableEvents(),
                    isInEditMode
                )
            }
            router.navigateFromEventTimeToWeekSchedule()
            return
        }

        // A newEvent from onTimeSet is saved as built there; onTimeSet never leaves endTime at 0,
        // so it does not need the whole-day rule used below.
        newEvent?.let {
            weekScheduleViewModel.addEventToSchedule(
                weeklyScheduleId,
                it,
                staleEvents = null,
                isInEditMode
            )
            router.navigateFromEventTimeToWeekSchedule()
            return
        }

        // Reached only when no time was picked, so the values from onCreate are used.
        this.modeViewModel.availableModes.value?.forEach {
            if (it.modeId == this.modeId) {
                this.selectedMode = ModeType(it.name, it.modeId)
            }
        }
        this.newEvent = selectedMode?.let {
            val startTime = this.startTime
            val addEventDay = this.addEventDay
            val endTime = this.endTime
            val endDay = if (startTime > endTime) addEventDay + 1 else addEventDay

            val eventType = EventType.SCHEDULED

            val end = if (startTime == 0L && endTime == 0L) {
                86400L
            } else {
                endTime
            }

            EventProps(
                id = 0,
                startTime = startTime,
                mode = it,
                startDay = addEventDay,
                eventType = eventType,
                stopDay = endDay,
                endTime = end
            )
        }

        newEvent?.let {
            weekScheduleViewModel.addEventToSchedule(
                weeklyScheduleId,
                it,
                staleEvents = null,
                isInEditMode
            )
        }

        router.navigateFromEventTimeToWeekSchedule()
    }

    override fun onCancelButtonClick() {
    }


    /**
     * Collects the events to replace when an edit is saved. First come the entries of the schedule
     * with weeklyScheduleId whose start day lies in dayRange and that equal the edited event, then
     * the edited event itself, so the list holds it even when the schedule has no equal entry. The
     * list is empty when event is null.
     */
    fun getDeletableEvents(): ArrayList<EventProps> {

        val deletableEvents = arrayListOf<EventProps>()
        weekScheduleViewModel.weeklySchedules.value?.firstOrNull {
            it.scheduleId == weeklyScheduleId
        }?.run {

            eventList.forEach {
                if (WeekDays.getDayIdsForRange(dayRange).contains(
                        it.startDay
                    ) && it == event
                )
                    deletableEvents.add(it)

            }
        }
        event?.let {
            deletableEvents.add(it)
        }
        return deletableEvents
    }

    override fun onDisableClick() {
    }

    override fun onModeClick(props: ScheduleModeProps) {
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onSettingClick(position: Int, isClosedTip: Boolean) {
    }

    override fun onModeInfoButtonClicked(modeName: String?, modeId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is set, so dayRange stays uninitialised and both times stay 0.
        if (arguments != null) {
            val safeArgs: EventTimeFragmentArgs = arguments?.let {
                EventTimeFragmentArgs.fromBundle(requireArguments())
            } as EventTimeFragmentArgs
            this.event = safeArgs.event
            this.isInEditMode = this.event != null
            this.dayRange = safeArgs.dayRange
            this.weeklyScheduleId = safeArgs.scheduleId
            this.addEventDay = safeArgs.startDay
            this.modeId = safeArgs.modeID
            this.isTimeStepOne = safeArgs.isTimeStepOne
            this.startTime = safeArgs.startTime
            // Default start for a new start step: the current hour plus the minute returned by
            // timeUtil.getNear15Minute, converted to seconds.
            val calendar = Calendar.getInstance()
            val currentMinute = calendar.get(Calendar.MINUTE)
            val nearest15Minute = timeUtil.getNear15Minute(currentMinute)
            val calendar1 = Calendar.getInstance()
            val seconds =
                dateUtil.convertDayHoursMinToSecond(calendar1.get(Calendar.HOUR_OF_DAY), nearest15Minute)
            // Order of choice: a nonzero start from the arguments, then the edited event's start,
            // then the rounded current time on the start step; on the end step with no start
            // passed it stays 0.
            this.startTime = if (this.startTime == 0L) {
                if (event != null) {
                    event?.let {
                        it.startTime
                    }?:seconds
                } else {
                    if (isTimeStepOne) {
                        seconds
                    } else {
                        startTime
                    }
                }
            } else {
                startTime
            }

            if (event != null) {
                this.endTime = event?.endTime ?: 0
            } else {
                // New events end one hour after the start by default; the start is turned into a
                // 24-hour H:mm string so its hour and minute can be read.
                val timePickerDoneTime = dateUtil.convertSecondsToDayHours(true, startTime)
                val timePickerDoneHours = (timePickerDoneTime.second as String).split(":")
                val hour = timePickerDoneHours[0].toInt()
                val minute = timePickerDoneHours[1].toInt()
                // From 23:00 the next hour crosses midnight: 23:00 ends at 86400, while 23:40 ends
                // at 2400 (00:40), which is below the start, so the event stops on the next day.
                if(hour >= 23) {
                    this.endTime = if(minute==0) 86400L else (minute*60).toLong()
                }
                else
                    this.endTime = startTime + 3600
            }
        }
    }

    /**
     * Scoped to the activity like modeViewModel; it provides weeklySchedules and takes the saved
     * events through addEventToSchedule.
     */
    val weekScheduleViewModel: WeeklyScheduleViewModel by lazy {
        val factory: ViewModelProvider.Factory by instance()
        ViewModelProvider(activity!!, factory).get(WeeklyScheduleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_time, container, false)
        // With no mode configuration loaded, end times count as supported.
        val isStopTime = modeViewModel.modeConfigurationList.value?.stopTimeAvailable ?: true
        this.isEndTimeSupport = isStopTime
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.isEditMode = isInEditMode
        binding.titleProps = TitleMessageProps(getString(R.string.heading_event_time_picker))
        binding.timeProps = TimeProps(
            title = getString(R.string.start_time),
            time = dateUtil.convertSecondsToDayHours(
                isUserPreferred24hrFormat(),
                startTime
            ).second as String,
            timeType = TimeType.STARTS,
            endTimeTitle = getString(R.string.stop_time),
            endTime = dateUtil.convertSecondsToDayHours(
                isUserPreferred24hrFormat(),
                endTime
            ).second as String
        )
        // The button reads next only on the start step when end times are supported; onNextClick
        // compares this text to pick its branch.
        val btnText =
            if (isEndTimeSupport && isTimeStepOne) getString(R.string.sign_up_button_next) else getString(
                R.string.save
            )
        binding.actionButtons.setNextButtonText(btnText)
        binding.actionButtons.setNegativeButtonText(getString(R.string.cancel))
        binding.actionButtons.setPositiveButtonText(getString(R.string.save))
        binding.eventTimePicker.root.setOnClickListener { showTimePicker() }

        if (isEndTimeSupport) {
            binding.actionButtons.nextButton.visibility = View.VISIBLE
            binding.actionButtons.positiveButton.visibility = View.INVISIBLE
        }

        // title comes from ISchedulingHeaderTitle and stays empty when there are no arguments.
        if (arguments != null) {
            title = if (isInEditMode) getString(R.string.edit_event) else getString(
                R.string.create_event
            )
        }

        binding.lineViewEndTime.visibility = View.INVISIBLE

        // End step: the visible picker and underline switch to the end time, and because
        // showTimePicker checks the start picker's visibility, the dialog then edits the end time.
        if (!isTimeStepOne) {
            binding.titleProps = TitleMessageProps(getString(R.string.heading_event_end_time_picker))
            binding.timeProps = TimeProps(
                title = getString(R.string.start_time),
                time = dateUtil.convertSecondsToDayHours(
                    isUserPreferred24hrFormat(),
                    startTime
                ).second as String,
                timeType = TimeType.ENDS,
                endTimeTitle = getString(R.string.stop_time),
                endTime = dateUtil.convertSecondsToDayHours(
                    isUserPreferred24hrFormat(),
                    endTime
                ).second as String
            )
            binding.eventTimePicker.root.visibility = View.GONE
            binding.endTimePicker.root.visibility = View.VISIBLE
            binding.lineViewstartTime.visibility = View.INVISIBLE
            binding.lineStartTime.visibility = View.INVISIBLE
            binding.lineViewEndTime.visibility = View.VISIBLE
            binding.endTimePicker.root.setOnClickListener { showTimePicker() }
        }

        return binding.root
    }

    /**
     * Formats the time of day of a Date in 24-hour form or with AM/PM, following the device
     * setting.
     */
    fun getFormattedTime(date: Date): String {
        return if (isUserPreferred24hrFormat()) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
        }
    }

    /**
     * Responsible for handling time changes given by the timepicker
     *
     * @param timePicker Time picker
     * @param hour Passed in hour
     * @param minute Passed in min
     */
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        // Only hour and minute are changed on the current calendar; it is used just to format the
        // labels.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minute
        if (!isTimeStepOne) {
            val endTimePicker = binding.endTimePicker.endTimeTextView
            endTimePicker.text = getFormattedTime(cal.time)
            this.endTime = dateUtil.convertDayHoursMinToSecond(hour, minute)
            // Picking 00:00 as an end time means end of day, so it is stored as 86400 and not as
            // 0.
            this.endTime = if (this.endTime == 0L) 86400L else this.endTime
        } else {
            val startTimePicker = binding.eventTimePicker.timeTextView
            startTimePicker.text = getFormattedTime(cal.time)
            this.startTime = dateUtil.convertDayHoursMinToSecond(hour, minute)
            // Same end default as onCreate: one hour later or, from 23:00 on, the same minute
            // after midnight.
            this.endTime = if (hour >= 23) { if (minute == 0) 86400L else (minute * 60).toLong() } else this.startTime + 3600

            // This sets the end label to one hour after the new start, matching endTime above.
            // With the default lenient Calendar, hour 24 rolls over to 00 on the next day.
            cal[Calendar.HOUR_OF_DAY] = (hour + 1)
            cal[Calendar.MINUTE] = minute
            binding.endTimePicker.endTimeTextView.text = getFormattedTime(cal.time)
        }
        this.modeViewModel.availableModes.value?.forEach {
            if (it.modeId == this.modeId) {
                this.selectedMode = ModeType(it.name, it.modeId)
            }
        }

        // Rebuilt on every pick so onPositiveClick saves the latest times; endTime is used here
        // without the whole-day rule of the save paths.
        this.newEvent = selectedMode?.let {
            val startTime = this.startTime
            val addEventDay = this.addEventDay
            val endTime = this.endTime
            val endDay = if (startTime > endTime) addEventDay + 1 else addEventDay

            val eventType = EventType.SCHEDULED
            return@let EventProps(
                id = 0,
                startTime = startTime,
                mode = it,
                startDay = addEventDay,
                eventType = eventType,
                stopDay = endDay,
                endTime = endTime
            )
        }
    }

    /**
     * A method to show the custom time picker dialog and set the listener on it
     */
    fun showTimePicker() {
        // Both branches turn a time into a 24-hour string and parse it with this HH:mm format to
        // get the dialog's starting hour and minute.
        val sdf = SimpleDateFormat("HH:mm")
        var hour: Int
        var minute: Int
        // The start picker is GONE only on the end step that onCreateView sets up.
        if (binding.eventTimePicker.root.visibility == View.GONE) {
            // Reopening the picker keeps an end time already set; otherwise it uses the edited
            // event's end, or one hour after start, before reading it back.
            this.endTime = if (this.endTime != 0L) this.endTime else event?.endTime ?: (this.startTime + 3600)
            var timePickerDoneTime = dateUtil.convertSecondsToDayHours(true, endTime)
            val date = sdf.parse(timePickerDoneTime.second as String)
            // The deprecated getHours and getMinutes return the parsed local time of day, which is
            // the stored time.
            hour = date.hours
            minute = date.minutes
        } else {
            var timePickerDoneTime = dateUtil.convertSecondsToDayHours(true, startTime)
            val date = sdf.parse(timePickerDoneTime.second as String)
            hour = date.hours
            minute = date.minutes
        }
        // Passing this as the listener sends the chosen time to onTimeSet.
        val timePickerDialog = CustomTimePickerDialog(
            this.context,
            this,
            hour,
            minute,
            isUserPreferred24hrFormat(),
        )
        // create() must run before getButton, because an AlertDialog builds its buttons in create
        // and getButton returns null before then.
        timePickerDialog.create()
        timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this.requireContext(), android.R.color.white))
        timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this.requireContext(), android.R.color.white))
        timePickerDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Kodein container from the Android context; the instance() delegates above are resolved
     * through it.
     */
    override val kodein: Kodein by kodein()

    /**
     * Reads the device's 24-hour setting on every call, so a changed setting applies the next time
     * a label or dialog is built.
     */
    fun isUserPreferred24hrFormat(): Boolean {
        val is24TimeFormat = DateFormat.is24HourFormat(requireActivity().applicationContext)
        return is24TimeFormat
    }
}
