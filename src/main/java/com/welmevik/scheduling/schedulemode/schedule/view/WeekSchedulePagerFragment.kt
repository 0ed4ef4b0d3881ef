/*
 * Shows a swipeable pager of weekly schedules for the current group's device, using view models
 * scoped to the activity so other screens share the same data. onCreate requests the schedules
 * once and subscribes to one-shot status events. onCreateView builds the pager and observes the
 * schedule list, which is tagged with the end-time setting from the mode configuration before the
 * adapter gets it. Status events become error or info messages, back navigation, or the activity's
 * unsaved-schedule flag. showConfirmationToSaveData either converts the edited schedules into
 * request models and sends them, or discards the edits and leaves.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.model.response.WeeklyScheduleEventResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentWeekScheduleRootBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekSchedulePagerAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WeekSchedulePagerFragment : Fragment(), KodeinAware, ISchedulingHeaderTitle {
    /**
     * Kodein delegate that gets the container from the fragment's context; the instance()
     * delegates below resolve through it.
     */
    override val kodein by kodein()
    private var adapter: WeekSchedulePagerAdapter? = null
    /**
     * Exposed through ISchedulingHeaderTitle; it stays empty until onCreateView sets it.
     */
    override var title = ""
        private set
    private lateinit var binding: FragmentWeekScheduleRootBinding
    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance;
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())[WeeklyScheduleViewModel::class.java]
    }
    /**
     * Read only for modeConfigurationList, whose stopTimeAvailable decides whether end times are
     * shown and sent.
     */
    private val scheduleViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())[ScheduleModeViewModel::class.java]

    }
    private val groupManager: IGroupPrefManager by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // Runs in onCreate, so the request is made once per fragment instance, not again when
            // the view is recreated; a null device id is sent as an empty string.
            getWeeklySchedule(groupManager.deviceId.value.orEmpty())
            // Bound to the fragment's lifecycle, not the view's, because statusObserver never
            // touches the binding.
            statusObservable.observe(this@WeekSchedulePagerFragment, statusObserver)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false; the fragment returns the root, and the framework attaches it.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_week_schedule_root,
                container,
                false
            )
        // A new adapter is built for each view, holding this fragment and the shared view model.
        adapter = WeekSchedulePagerAdapter(
            this,
            viewModel

        )
        binding.weekSchedulePager.adapter = adapter
        // The dot indicator is attached after the pager has its adapter.
        binding.springDotsIndicatorSchedules.setViewPager2(binding.weekSchedulePager)

        // Bound to viewLifecycleOwner so the observer goes away with the view; LiveData replays
        // the current list, so a recreated adapter is filled at once.
        viewModel.weeklySchedules.observe(
            viewLifecycleOwner,
            scheduleObserver
        )

            // On each page change, the whole adapter is rebound; post delays this until the
            // current callback has returned.
            binding.weekSchedulePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.weekSchedulePager.post { binding.weekSchedulePager.adapter?.notifyDataSetChanged() }
                }
            })

        // Lets LiveData expressions in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        title = getString(R.string.schedule)
        return binding.root
    }


    /**
     * isEndTimeEnabled becomes true only when the configuration is loaded and stopTimeAvailable is
     * true; a missing configuration gives false. A null list is passed on to setData unchanged.
     */
    private val scheduleObserver = Observer<ArrayList<WeeklySchedule>?> { weeklySchedule ->
        // A new event trims the ones it overlaps only where the events have end times
        weeklySchedule?.forEach { it.isEndTimeEnabled = scheduleViewModel.modeConfigurationList.value?.stopTimeAvailable == true }
        adapter?.setData(weeklySchedule)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * getContentIfNotHandled yields null for an event that was already consumed, so a replayed
     * state does not show its message again.
     */
    private val statusObserver = Observer<Event<SchedulingViewModelState>> {
        it.getContentIfNotHandled()?.let { state ->
            when (state) {
                SchedulingViewModelState.ERROR -> {
                    activity?.showError(
                        getString(R.string.common_error)
                    )
                }
                SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE -> {
                    context?.showError(
                        getString(R.string.check_internet_connection)
                    )
                }
                // The unsaved flag is cleared before going back, so the activity sees no pending
                // edits when it handles the back press.
                SchedulingViewModelState.SETUP_SUCCESS -> {
                    (activity as BaseActivity?)?.hasUnsavedSchedule = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // Back navigation runs only from the error dialog's callback, after the user
                // dismisses the message.
                SchedulingViewModelState.NO_SCHEDULE -> {
                    activity?.showError(
                        getString(R.string.error_no_schedule)
                    ) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
                SchedulingViewModelState.HAS_UNSAVED_SCHEDULE -> {
                    (activity as BaseActivity?)?.hasUnsavedSchedule = true
                }
                SchedulingViewModelState.DEVICE_DISCONNECTED -> {
                    context?.showError(getString(R.string.common_device_offline_error))
                }
                // Shown as info rather than as an error.
                SchedulingViewModelState.ACTION_NOT_ALLOWED -> {
                    context?.showInfo(
                        getString(R.string.event_count_alert_message)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The positive button saves all edited schedules, and the negative button discards them and
     * pops this screen.
     */
    fun showConfirmationToSaveData() {
        context?.showDialog(
            title = getString(R.string.confirmation_title),
            message = getString(R.string.confirmation_message),
            positiveButtonText = getString(R.string.save),
            negativeButtonText = getString(R.string.positive_button_text),
            positiveButtonClickCommand = {
                val stopTimeAvailable = scheduleViewModel.modeConfigurationList.value?.stopTimeAvailable!!
                // Convert the edited schedules into request models
                val schedules = ArrayList<WeeklyScheduleResponse>()
                viewModel.weeklySchedules.value?.forEach { schedule ->
                    val events = ArrayList<WeeklyScheduleEventResponse>()
                    // Each event becomes one WeeklyScheduleEventResponse, in the same order as in
                    // eventList.
                    for (event in schedule.eventList) {
                        // The stop time is sent only when end times are enabled and endTime is not
                        // -1; otherwise it is an empty string. The third part of the converted
                        // triple is the text sent.
                        val stopTime = if (event.endTime != -1L && stopTimeAvailable)
                            viewModel.dateUtil.convertSecondsToDayHours(true, event.endTime).third
                        else ""
                        // Stays empty whenever stopTimeAvailable is false.
                        var stopDay = ""
                        // 86400 seconds is a full day. The stop day comes from startDay, not
                        // stopDay, and wraps at the week's end: startDay 6 gives 0, and startDay 3
                        // gives 4.
                        if (stopTimeAvailable && event.endTime == 86400L) {
                            // An event ending at midnight stops on the following day
                            val nextDay = if (event.startDay == 6) 0 else event.startDay + 1
                            stopDay = WeeklyScheduleViewModel.getWeekDayName(nextDay) ?: ""
                        } else if (stopTimeAvailable) {
                            // An index that getWeekDayName cannot map gives an empty stop day.
                            stopDay = WeeklyScheduleViewModel.getWeekDayName(event.stopDay) ?: ""
                        }
                        // startDay is passed as both ends of the range, which yields a single
                        // abbreviated day name.
                        events.add(
                            WeeklyScheduleEventResponse(
                                event.isEnabled,
                                event.mode.modeId,
                                viewModel.weekDays.getDisplayNameForDayRange(
                                    event.startDay,
                                    event.startDay,
                                    abbreviated = true
                                ),
                                viewModel.dateUtil.convertSecondsToDayHours(true, event.startTime).third,
                                stopDay,
                                stopTime
                            )
                        )
                    }
                    // One response per schedule; weekFormatId is mapped to its format value.
                    schedules.add(
                        WeeklyScheduleResponse(
                            schedule.scheduleId,
                            WeeklyScheduleViewModel.getWeekFormatById(schedule.weekFormatId).value,
                            events
                        )
                    )
                }
                if (viewModel.connectionService.isNetworkAvailable()) {
                    // Sends the schedules with the device id held by the view model's group
                    // manager.
                    viewModel.repository.setWeeklySchedules(schedules, viewModel.groupManager.deviceId.value!!)
                    // Turns on the progress indicator once the request is sent.
                    viewModel.progressVisibility.value = true
                } else {
                    // Goes through statusObservable, so statusObserver shows the same disconnected
                    // message as other failures.
                    viewModel.statusObservable.postValue(Event(SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE))
                }
            },
            negativeButtonClickCommand = {
                activity?.let {
                    (it as BaseActivity).hasUnsavedSchedule = false
                    // The unsaved flag is cleared first, so leaving the screen drops the edits
                    // without asking again.
                    findNavController().popBackStack()
                }
            }
        )
    }
}
