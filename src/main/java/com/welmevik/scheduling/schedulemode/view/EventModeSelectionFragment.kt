/*
 * Shows a list of schedule modes for choosing the mode of a weekly-schedule event or of a
 * vacation, then acts on the choice. Navigation arguments read in onCreate say whether an event is
 * being edited, which schedule and day-range position it belongs to, and whether the vacation flow
 * is active. The header title and the adapter are built from those arguments. Activity-scoped view
 * models supply the modes, which an observer turns into title, mode and action rows, and the
 * adapter reports taps back through the IButtonListener callbacks. Those callbacks change events
 * or vacations in the shared view models, then navigate up or move on through the router.
 */
package com.welmevik.scheduling.schedulemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentModeSelectionBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class EventModeSelectionFragment : Fragment(), KodeinAware, IButtonListener,
    ISchedulingHeaderTitle {

    /**
     * Kodein container found through the fragment's Android context; the router and the view-model
     * factory below are resolved from it.
     */
    override val kodein by kodein()
    override val kodeinContext get() = AnyKodeinContext

    private val router: IScheduleModeRouter by instance()

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this type share
     * one instance. The instance is created on first access, which must happen after the fragment
     * is attached because activity!! throws otherwise.
     */
    private val weekScheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(WeeklyScheduleViewModel::class.java)
    }

    private val scheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(ScheduleModeViewModel::class.java)
    }

    private val vacationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(VacationViewModel::class.java)
    }

    lateinit var modeSelectionAdapter: ModeSelectionAdapter
    var isEditEvent: Boolean = false
    var event: EventProps? = null
    private var headerTitle: String = ""
    /**
     * Reused row list of mixed types: one TitleMessageProps, one ScheduleModes per mode, then one
     * ActionItemProps. It is cleared and refilled on each emission.
     */
    val data = arrayListOf<Any>()
    /**
     * -1 marks values not supplied by the arguments. dayPosition indexes a week format's dayRange,
     * so the callbacks that read it need it set to a valid index.
     */
    var weeklyScheduleEventId = -1
    var weeklyScheduleId = -1
    var dayPosition = -1
    var isVacationFlow = false
    /**
     * Mode picked in the list. onModeItemSelected updates it; onPositiveClick reads it, and in the
     * vacation flow it does nothing while the value is still -1.
     */
    var selectedModeID = -1

    /**
     * Rebuilds the adapter for an event passed in, then fills the list with the heading, the
     * available modes and the action buttons.
     */
    private val modeObserver = Observer<ArrayList<ScheduleModesResponse>?> { modes ->
        if (event != null) {
            // A new adapter is built here so it picks up the current eventDisableAvailable, which
            // may still have been null when onCreate built the first one.
            val adapter: ModeSelectionAdapter = if (isEditEvent) {
                ModeSelectionAdapter(
                    this, isEditEvent, selectedModeID,
                    scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable,
                    isVacationFlow
                )
            } else {
                ModeSelectionAdapter(
                    this, isEditEvent, -1,
                    scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable,
                    isVacationFlow
                )
            }

            modeSelectionAdapter = adapter
        }
        data.clear()
        data.add(TitleMessageProps(getString(R.string.heading_mode_selection)))
        modes?.forEach { data.add(ScheduleModes(it.modeId, it.name)) }
        data.add(
            ActionItemProps(
                getString(if (isVacationFlow) R.string.save else R.string.sign_up_button_next),
                getString(R.string.delete),
                getString(R.string.cancel),
                getString(if (event?.isEnabled == false) R.string.enable else R.string.disable)
            )
        )
        modeSelectionAdapter.mList.clear()
        modeSelectionAdapter.mList.addAll(data)
        // The observer is tied to the fragment's lifecycle, not the view's, so it can run before
        // onCreateView or after the view is gone. The safe call then skips the attach, and
        // onCreateView attaches the current adapter later.
        view?.findViewById<RecyclerView>(R.id.modeSelectionRecyclerView)?.adapter = modeSelectionAdapter
        modeSelectionAdapter.notifyDataSetChanged()
    }
    /**
     * Assigned only when a mode-info button is tapped with a non-zero id.
     */
    lateinit var mModeInfoDialog: ModeInfoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every flag keeps its default and the -1 sentinels stay in place.
        if (arguments != null) {
            val safeArgs = EventModeSelectionFragmentArgs.fromBundle(requireArguments())
            isEditEvent = safeArgs.isEditEvent
            event = safeArgs.event
            weeklyScheduleEventId = safeArgs.event?.id ?: -1
            weeklyScheduleId = safeArgs.scheduleId
            dayPosition = safeArgs.startDay
            isVacationFlow = safeArgs.isVacationFlow
            selectedModeID = safeArgs.modeID
            // When an event is passed, its own mode id replaces the modeID argument. For example,
            // modeID 3 with an event in mode 5 leaves selectedModeID at 5.
            event?.let {
                selectedModeID = it.mode.modeId
            }
        }
        // The four titles come from two flags: a vacation being edited gets edit_vacation, and a
        // new event gets create_event.
        headerTitle = if (isVacationFlow) {
            if (isEditEvent) getString(R.string.edit_vacation) else
                getString(R.string.create_vacation)
        } else {
            if (isEditEvent) getString(R.string.edit_event) else
                getString(R.string.create_event)
        }
        // Only an edited event starts with its mode preselected; a new item passes -1 so no mode
        // is marked.
        modeSelectionAdapter = if (isEditEvent) {
            ModeSelectionAdapter(
                this, isEditEvent, selectedModeID,
                scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable,
                isVacationFlow
            )
        } else {
            ModeSelectionAdapter(
                this, isEditEvent, -1,
                scheduleViewModel.modeConfigurationList.value?.eventDisableAvailable,
                isVacationFlow
            )
        }
        // Observing in onCreate registers once per fragment instance, not once per view
        // recreation.
        scheduleViewModel.availableModes.observe(this, modeObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentModeSelectionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mode_selection, container, false)
        // Binds the binding's observers to the view lifecycle, so they stop when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.modeSelectionRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = modeSelectionAdapter
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empty until onCreate has run.
     */
    override val title: String
        get() = headerTitle

    /**
     * Despite the cancel name, this removes the passed event's occurrences from the current
     * schedule, marks the schedule as unsaved, and then navigates up. With no event, it only
     * navigates up.
     */
    override fun onCancelClick() {
        val selectedDayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId)
            .dayRange[dayPosition]
        val event = event
        if (event != null) {
            weekScheduleViewModel.run {
                val listOfSchedules = weeklySchedules.value ?: listOf()
                val schedule = listOfSchedules.find { it.scheduleId == weeklyScheduleId }
                val deleteErrorList = arrayListOf<EventProps>()
                if (schedule != null) {

                    for (dayIndex in WeekDays.getDayIdsForRange(selectedDayRange)) {

                        // When the week format id is 0 and the event is wrapped or the schedule
                        // has no end time, occurrences are matched by id on every day. Otherwise
                        // each must start on the looped day and equal the event.
                        val list = schedule.eventList.filter { predicateEvent ->
                            if ((predicateEvent.isWrapped() || !schedule.isEndTimeEnabled) &&
                                schedule.weekFormatId == 0
                            ) {
                                predicateEvent.id == event.id
                            } else {
                                predicateEvent.startDay == dayIndex && predicateEvent == event
                            }
                        }

                        // Only entries equal to the event under equals are queued for removal.
                        deleteErrorList.addAll(list.filter { it == event })
                    }
                    WeeklyScheduleViewModel.deleteAll(schedule.eventList, deleteErrorList)
                }

                // Set whenever an event was passed, even when no schedule has weeklyScheduleId.
                statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
            }
        }
        findNavController().navigateUp()
    }

    override fun onCancelButtonClick() {
        findNavController().navigateUp()
    }

    /**
     * Does nothing to the data until the mode configuration has loaded, but navigates up either
     * way.
     */
    override fun onDisableClick() {
        if (scheduleViewModel.modeConfigurationList.value != null) {
            weekScheduleViewModel.run {
                // Toggle the event on every day of the selected day range, in each matching schedule
                weeklySchedules.value?.forEach { currentSchedule ->
                    if (currentSchedule.scheduleId == weeklyScheduleId) {

                        // first throws if the schedule holds no event with weeklyScheduleEventId,
                        // so that id must come from an event in this schedule.
                        val currentEvent = currentSchedule.eventList.first {
                            it.id == weeklyScheduleEventId
                        }

                        val weekFormat = getCurrentWeekFormat(weeklyScheduleId)

                        val selectedDayRange = WeeklyScheduleViewModel
                            .getWeekFormatById(weekFormat.id)
                            .dayRange[dayPosition]

                        // An event whose mode id is 0 is never toggled.
                        if (currentEvent.mode.modeId != 0) {

                            for (dayIndex in WeekDays.getDayIdsForRange(selectedDayRange)) {

                                // This condition is the negation of the one in onCancelClick:
                                // day-by-day matching applies unless the format id is 0 and the
                                // event is wrapped or end times are off. For example, format 0,
                                // not wrapped and end time on gives the day-by-day branch.
                                currentSchedule.eventList.filter { predictEvent ->
                                    if (!predictEvent.isWrapped() &&
                                        currentSchedule.isEndTimeEnabled ||
                                        currentSchedule.weekFormatId != 0
                                    ) {
                                        predictEvent.startDay == dayIndex &&
                                                predictEvent == currentEvent ||
                                                predictEvent.id == weeklyScheduleEventId &&
                                                predictEvent.startDay == dayIndex
                                    } else {
                                        predictEvent.id == currentEvent.id
                                    }
                                }.forEach { predictEvent: EventProps ->
                                    predictEvent.isEnabled = !predictEvent.isEnabled
                                }
                            }

                        }
                    }
                }
                statusObservable.value = Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
            }
        }
        findNavController().navigateUp()
    }

    override fun onModeInfoButtonClicked(modeName: String?, id: Int) {
        // A mode id of 0 opens no info dialog.
        if (id != 0) {
            mModeInfoDialog = ModeInfoFragment()
            val bundle = Bundle()
            bundle.putString("key_selected_mode", modeName)
            bundle.putInt("key_selected_mode_id", id)
            mModeInfoDialog.apply {
                arguments = bundle
                // A non-cancelable dialog is not closed by the back button or an outside touch.
                isCancelable = false
            }
            mModeInfoDialog.show(parentFragmentManager, null)
        }
    }

    override fun onModeItemSelected(id: Int) {
        // modeId
        selectedModeID = id
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
        // nothing to de here
    }

    override fun onNextClick() {
        //not used
    }

    override fun onSettingClick(id: Int, isCustomModeUUID: Boolean) {
        // Not used
    }

    override fun onModeClick(props: ScheduleModeProps) {
        // not used
    }

    /**
     * In the vacation flow this saves the vacations straight to the repository and returns to the
     * vacation screen. For events it only moves on to the time selection, passing the chosen mode.
     */
    override fun onPositiveClick() {
        if (isVacationFlow) {
            if (selectedModeID != -1) {
                val viewModel = vacationViewModel
                // Replace the selected vacation in the list with its updated copy: the edited one
                // is the vacation sharing a day with it (an edit moves only its ends), not every
                // vacation of its mode
                val remainingVacations = viewModel.list.value!!.filter {
                    // Outside edit mode every existing vacation is kept.
                    !viewModel.isEditMode.value!! || it.dates.none { day -> day in viewModel.selectedVacation.value!!.dates }
                }
                viewModel.mList.value = remainingVacations
                // The vacation stores its mode id as text, so mode 5 becomes "5".
                viewModel.selectedVacation.value!!.modeId = selectedModeID.toString()
                viewModel.selectedVacation.value!!.vacationName = viewModel.vacationName.value.toString()
                val vacations = ArrayList<VacationScheduleProps>()
                vacations.addAll(viewModel.list.value!!)
                vacations.add(viewModel.selectedVacation.value!!)
                // Cleared only after the selected vacation has been copied into the list being
                // saved.
                viewModel.selectedVacation.value = null
                val vacationSchedules = viewModel.createVacationScheduleList(vacations)
                viewModel.repository.setVacationSchedules(
                    viewModel.groupManager.deviceId.value ?: "",
                    vacationSchedules
                )
                router.navigateToVacation()
            }
        } else {
            // Throws if dayPosition is not a valid index into the current week format's dayRange.
            val selectedDayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId)
                .dayRange[dayPosition]
            if (isEditEvent) {
                event?.let {
                    if (selectedModeID != -1) {
                        // Choosing any mode re-enables an edited event before the time-selection
                        // step.
                        it.isEnabled = true
                    }
                    router.navigateToEventTimeSelection(
                        selectedDayRange, weeklyScheduleId, selectedModeID,
                        it.startDay, event
                    )
                }
            } else {
                val newEventDayRange = weekScheduleViewModel.getCurrentWeekFormat(weeklyScheduleId)
                    .dayRange[dayPosition]
                // A new event starts on its day range's first day, while an edited event keeps its
                // own startDay.
                router.navigateToEventTimeSelection(
                    newEventDayRange, weeklyScheduleId, selectedModeID,
                    newEventDayRange.startDay, event
                )
            }
        }
    }
}
