/*
 * Rebuilds the sheet's rows whenever one of three LiveData of the shared view model changes: the
 * mode configuration, the available modes or the override status. onCreateView requests only the
 * configuration, and its arrival requests the other two, so the fixed rows show first and the
 * override row fills in later. A CREATION_SUCCESS event leads to one more status read and so one
 * more rebuild. Each navigation row closes the sheet before the router moves on.
 */
package com.welmevik.scheduling.schedulemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.scheduling.BR
import com.welmevik.scheduling.databinding.FragmentScheduleModeBinding
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleOptionsProps
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The schedule sheet of the main screen's bottom navigation: the override switch with its mode
 * (when the system's schedule configuration offers it), and the week schedule, vacation and modes
 * screens. It loads the schedule configuration, the modes and the override status of the current
 * device.
 */
class ScheduleModeFragment : BottomSheetDialogFragment(), KodeinAware, IScheduleModeListener {
    override val kodein by kodein()

    private val router: IScheduleModeRouter by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val userManager: IUserManager by instance()

    /** Activity-scoped, shared with the scheduling screens the sheet opens. */
    private val viewModel: ScheduleModeViewModel by lazy {
        // Because it is scoped to the activity, its values outlive a dismissed sheet. The lazy
        // delay keeps requireActivity from running before onCreateView, its first reader.
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())[ScheduleModeViewModel::class.java]
    }

    /**
     * Set in onCreateView before any observer is registered. updateList is reached only from those
     * observers, so it never sees the adapter unset.
     */
    private lateinit var adapter: ScheduleModeAdapter

    /**
     * Read afresh on each use. With no device id stored, requests go out with an empty string.
     */
    private val deviceId: String
        get() = groupManager.deviceId.value.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentScheduleModeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_mode, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        adapter = ScheduleModeAdapter(this, viewModel, userManager)
        binding.scheduleModeMenu.layoutManager = LinearLayoutManager(inflater.context)
        binding.scheduleModeMenu.adapter = adapter

        // Example: stopTimeAvailable false and allowUnscheduled true pass true. stopTimeAvailable
        // true passes false, whatever allowUnscheduled is.
        viewModel.modeConfigurationList.observe(viewLifecycleOwner, Observer { config ->
            config ?: return@Observer
            // the unscheduled mode leads the list where events have no stop time
            viewModel.fetchAvailableModes(deviceId, !config.stopTimeAvailable && config.allowUnscheduled)
            viewModel.fetchScheduleOverrideStatus(deviceId, isRefresh = true)
            // Called at once so the week, vacation and modes rows show without waiting for the two
            // requests.
            updateList()
        })
        viewModel.availableModes.observe(viewLifecycleOwner, Observer { updateList() })
        viewModel.scheduleModeStatus.observe(viewLifecycleOwner, Observer { updateList() })
        // A null content falls to the else branch, like any other state, and shows nothing.
        viewModel.networkStatus.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                ScheduleModeStates.NO_NETWORK -> context?.showError(getString(R.string.check_internet_connection))
                ScheduleModeStates.ERROR -> context?.showError(getString(R.string.common_error))
                // the override was saved: read it back
                ScheduleModeStates.CREATION_SUCCESS -> viewModel.fetchScheduleOverrideStatus(deviceId, isRefresh = true)
                else -> {}
            }
        })
        viewModel.fetchAvailableModeConfig(deviceId, true)
        return binding.root
    }

    /** The sheet's rows from the configuration, the modes and the override status. */
    private fun updateList() {
        // Without a configuration no row is shown at all, not even the modes row.
        val config = viewModel.modeConfigurationList.value ?: return
        val list = arrayListOf<Any>()
        if (config.overrideAvailable) {
            val status = viewModel.scheduleModeStatus.value
            val modes = viewModel.availableModes.value
            val isOverride = status?.scheduleStatus == OVERRIDE
            val modeId = status?.scheduleMode?.firstOrNull()
            // Example: status "override" with scheduleMode ["m2"] and modes m1 Home, m2 Away gives
            // title Away, switch on, modeId m2. Any other status, unloaded modes, or an id not
            // among them gives "-".
            val title = modes?.firstOrNull { isOverride && it.modeId == modeId }?.name ?: "-"
            // An off row built here carries no mode id, and onOverrideModeSelected sends nothing
            // for props without one.
            list.add(ScheduleSwitchItemProps(title, isOverride, null, if (isOverride) modeId else null, modes))
        }
        if (config.weeklyAvailable) {
            list.add(ScheduleOptionsProps(getString(R.string.schedule), ScheduleOptions.WEEK_SCHEDULE))
        }
        if (config.vacationAvailable) {
            list.add(ScheduleOptionsProps(getString(R.string.vacation), ScheduleOptions.VACATION_SCHEDULE))
        }
        list.add(ScheduleOptionsProps(getString(R.string.title_edit_modes), ScheduleOptions.MODES_SCHEDULE))
        // The list is replaced whole and every row rebound, since each observer calls this for any
        // change.
        adapter.mList = list
        adapter.notifyDataSetChanged()
    }

    override fun onOverrideModeSelected(props: ScheduleSwitchItemProps) {
        // Rows are not touched here; they change only when one of the three observed values does.
        val modeId = props.modeId ?: return
        viewModel.repository.setOverrideMode(deviceId, ScheduleOverrideRequest(modeId, props.isEnabled))
    }

    override fun onWeekClick() {
        dismiss()
        router.navigateToScheduling()
    }

    override fun onVacationClick() {
        dismiss()
        router.navigateToVacation()
    }

    override fun onModesClick() {
        dismiss()
        router.navigateToModes()
    }

    /** The sheet lists no send-to-group row, so nothing reaches this. */
    override fun onSendToGroup() {
    }

    /**
     * Compared exactly, and so case-sensitively, with scheduleStatus in updateList.
     */
    companion object {
        /** scheduleStatus of a system whose override mode is on */
        const val OVERRIDE = "override"
    }
}
