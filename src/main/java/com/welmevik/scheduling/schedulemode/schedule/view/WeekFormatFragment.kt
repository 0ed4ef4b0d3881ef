/*
 * Shows the week-format choices for one schedule and applies the user's pick. onCreate must run
 * first because it reads scheduleId from the navigation arguments, which onCreateView then uses to
 * mark the current format. onCreateView builds a mixed list of a heading, four format rows and an
 * action row, and hands it to WeekFormatAdapter together with the activity-scoped
 * WeeklyScheduleViewModel and this fragment as the button listener. onPositiveClick compares the
 * pending format with the stored schedule. It then either confirms and navigates up, or routes to
 * a confirmation screen.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.scheduling.databinding.FragmentWeekFormatBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekFormatAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WeekFormatFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {
    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * View models shared with the hosting activity, created lazily with the factory provided by Kodein.
     */
    private val viewModel by lazy {
        // The !! throws if this lazy is first read while the fragment is detached; the first reads
        // happen in onCreateView and the click handlers.
        val fragmentActivity = activity!!
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(fragmentActivity, factory).get(WeeklyScheduleViewModel::class.java)
    }
    private val modeViewModel by lazy {
        val fragmentActivity = activity!!
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(fragmentActivity, factory).get(ScheduleModeViewModel::class.java)
    }
    /**
     * Resolved from Kodein; it is only used when a format change needs the confirmation screen.
     */
    private val router: IScheduleModeRouter by instance()
    override var title: String = ""
        private set

    /**
     * Stays -1 when no arguments bundle is supplied, and every lookup by schedule id below then
     * uses -1.
     */
    private var scheduleId = -1

    private val weekDays = WeekDays()

    override val kodeinTrigger: Nothing?
        get() = null

    override fun onCancelButtonClick() {
        //empty function
    }

    /**
     * Pops back without confirming, so any pending format stays unconfirmed in the view model.
     */
    override fun onCancelClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onModeItemSelected(position: Int) {
        //empty function
    }

    override fun onModeClick(props: ScheduleModeProps) {
        //empty function
    }

    override fun onModeInfoButtonClicked(modeName: String?, position: Int) {
        //empty function
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
        //empty function
    }


    override fun onDisableClick() {
    }

    override fun onSettingClick(position: Int, scheduleState: Boolean) {
    }

    override fun onPositiveClick() {
        // With no schedules loaded yet, the click does nothing.
        val weeklySchedules = viewModel.weeklySchedules.value ?: return
        val weekSchedule = weeklySchedules.find { scheduleId == it.scheduleId }
        val weekFormatPending = viewModel.pendingWeekFormat.value
        // With both a pending format and a stored schedule, it counts as unchanged when the
        // schedule has no events or the ids match. Otherwise it is true only if the schedule
        // exists and its stored format id equals the view model's current format id.
        val isNoChangedOrNoRecurrence = when {
            weekFormatPending !== null && weekSchedule !== null -> {
                weekSchedule.eventList.isEmpty() || weekFormatPending.id == weekSchedule.getWeekFormat().id
            }
            else -> {
                weekSchedule !== null && viewModel.getCurrentWeekFormat(scheduleId).id == weekSchedule.getWeekFormat().id
            }
        }
        // Example: a pending format of 7 days against a stored format of 5 gives 7 > 5, true. A
        // null pending format counts as 0 days and yields false.
        val isSelectedMoreThanFromDb = weekSchedule !== null &&
            (viewModel.pendingWeekFormat.value?.dayRange?.size ?: 0) > weekSchedule.getWeekFormat().dayRange.size
        if (isNoChangedOrNoRecurrence || isSelectedMoreThanFromDb) {
            // The pending format is confirmed only once the mode configuration list has a value,
            // but navigation up happens either way.
            if (modeViewModel.modeConfigurationList.value !== null) {
                viewModel.confirmPendingWeekFormat(scheduleId)
            }
            findNavController().navigateUp()
        }
        else {
            // Any other change goes through the confirmation screen, which receives the schedule
            // id.
            router.navigateToWeekFormatConfirmation(scheduleId)
        }
    }

    override fun onNextClick() {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because requireArguments throws when the bundle is null.
        if (arguments != null) {
            scheduleId = WeekFormatFragmentArgs.fromBundle(requireArguments()).scheduleId
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentWeekFormatBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_week_format,
                container,
                false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerViewWeekFormat.layoutManager = LinearLayoutManager(requireContext())
        /*Preparing the list to pass it to the adapter*/
        val heading= getString(R.string.heading_week_format)
        // Insertion order is the row order the adapter shows: heading, the four formats in the
        // order added, then the action row.
        val items = arrayListOf<Any>(
            TitleMessageProps(heading)
        )
        // Inside each apply block, dayRange and id are members of the WeekFormat constant, and the
        // label comes from WeekDays. Every row starts unselected.
        WeekFormat.FORMAT_WHOLE_WEEK.apply {
            items.add(
                WeekFormatProps(weekDays.getDisplayNameForWeekFormat(dayRange), id, false)
            )
        }

        WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.apply {
            items.add(
                WeekFormatProps(weekDays.getDisplayNameForWeekFormat(dayRange), id, false)
            )
        }

        WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.apply {
            items.add(
                WeekFormatProps(weekDays.getDisplayNameForWeekFormat(dayRange), id, false)
            )
        }

        WeekFormat.FORMAT_INDIVIDUAL_DAYS.apply {
            items.add(
                WeekFormatProps(weekDays.getDisplayNameForWeekFormat(dayRange), id, false)
            )
        }

        val positiveBtn = getString(R.string.change_format)
        val negativeBtn = getString(R.string.cancel)
        items.add(ActionItemProps(positiveButtonTitle = positiveBtn, negativeButtonTitle = negativeBtn))

        // Only a format row whose id equals the schedule's current format id is flagged as
        // selected. getCurrentWeekFormat is evaluated once per format row.
        items.forEach {
            if (it is WeekFormatProps &&
                    it.id == viewModel.getCurrentWeekFormat(scheduleId).id) {
                it.isSelected = true
            }
        }
        // The adapter receives the shared view model and this fragment, so row and button events
        // reach the IButtonListener methods above.
        val adapter = WeekFormatAdapter(items, viewModel, this)
        binding.recyclerViewWeekFormat.adapter = adapter
        binding.recyclerViewWeekFormat.setHasFixedSize(true)
        // The header title is empty until the view has been created.
        title = getString(R.string.change_week_format)
        return binding.root
    }

    /**
     * Adds nothing beyond the superclass behaviour; the binding is local to onCreateView, so there
     * is nothing here to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
