/*
 * Shows a confirmation screen for changing the week format, with this fragment bound as the
 * listener for the layout's buttons. onCreate reads the schedule id from the arguments. The
 * positive button passes that id to the activity-scoped WeeklyScheduleViewModel and then routes to
 * the week schedule, and cancel pops back one screen. The view model comes from the activity's
 * ViewModelProvider, so this screen shares the same instance as other fragments of that activity.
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
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.scheduling.databinding.FragmentWeekFormatConfirmationBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Asks before a week format that would drop the schedule's events is applied (the week format
 * screen opens it): change applies the chosen format and returns to the week schedule, cancel goes
 * back to the formats.
 */
class WeekFormatConfirmationFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    override val kodeinContext get() = AnyKodeinContext

    /**
     * Resolved from Kodein on first access, not when the fragment is created.
     */
    private val router: IScheduleModeRouter by instance()

    private val viewModel by lazy {
        // activity!! throws if the fragment is detached. Because the value is lazy, the first use,
        // a positive click, must happen while the fragment is attached.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(WeeklyScheduleViewModel::class.java)
    }

    private var scheduleId = -1

    override var title: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when there are no arguments or the key is missing.
        scheduleId = arguments?.getInt("scheduleId", -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentWeekFormatConfirmationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_week_format_confirmation, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        // The title is set only here, so it stays empty until the view has been created.
        title = getString(R.string.change_week_format)
        return binding.root
    }

    override fun onPositiveClick() {
        // The format is confirmed before navigating, so the update is issued while this fragment
        // is still the current destination.
        viewModel.confirmPendingWeekFormat(scheduleId)
        router.navigateFromFormatConfirmationToWeekSchedule()
    }

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    /**
     * The remaining listener callbacks do nothing on this screen.
     */
    override fun onDisableClick() {}

    override fun onNextClick() {}

    override fun onModeSwipe(selectedModeProp: ScheduleModeProps) {}

    override fun onModeClick(selectedModeProp: ScheduleModeProps) {}

    override fun onCancelButtonClick() {}

    override fun onModeItemSelected(index: Int) {}

    override fun onModeInfoButtonClicked(displayName: String?, modeId: Int) {}

    override fun onSettingClick(position: Int, checked: Boolean) {}
}
