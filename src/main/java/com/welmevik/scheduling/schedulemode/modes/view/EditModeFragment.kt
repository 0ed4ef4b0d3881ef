/*
 * Shows the device's schedule modes as a list where the user can open a mode for editing, add a
 * new one, or swipe one away to delete it. Both view models come from the hosting activity, so
 * their data is shared with other screens that use the same activity. onCreate subscribes to the
 * mode list, the mode configuration and the network status; onCreateView reads the configuration
 * already present to decide whether swipe and add are offered, then loads modes and the weekly
 * schedule for the current device. Clicks and the add button pass the demo access check before
 * routing, and swipes check the mode count and the weekly schedule before asking for confirmation.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.scheduling.databinding.FragmentEditModeBinding
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EditModeFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    private lateinit var binding: FragmentEditModeBinding
    /**
     * Scoped to the activity, so the schedules loaded here are the ones onModeSwipe searches for
     * events that use a mode.
     */
    private val weeklyScheduleViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(WeeklyScheduleViewModel::class.java)
    }
    /**
     * The fragment's own copy of the last emitted mode list, assigned only by modeObserver and
     * edited by the delete confirmation.
     */
    private lateinit var data: ArrayList<ScheduleModeProps>
    private val router: IScheduleModeRouter by instance()
    private val viewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ScheduleModeViewModel::class.java)
    }
    /**
     * Latest configuration from modeConfigurationObserver; while it is null, mode clicks and the
     * add button do nothing.
     */
    var configList: ScheduleConfigProps? = null
    private val groupManager: IGroupPrefManager by instance<IGroupPrefManager>()
    private val demoAccessChecker by instance<IAccessChecker>()

    override var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_edit_modes)
        // Created before the observers below are registered, since modeObserver pushes each list
        // into it and onCreateView attaches it to the recycler view.
        editModeAdapter = EditModeAdapter(this)
        // Observers are tied to the fragment's lifecycle rather than the view's, so they stay
        // registered from onCreate until the fragment is destroyed.
        viewModel.modeSelectionItemList.observe(this, modeObserver)
        viewModel.modeConfigurationList.observe(this, modeConfigurationObserver)
        viewModel.networkStatus.observe(this, networkStateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_mode, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Read once, not observed: if the configuration has not arrived yet both values are null,
        // they compare equal, and swiping stays off for this view.
        var minNumModes = viewModel.modeConfigurationList.value?.minNumModes
        var maxNumModes = viewModel.modeConfigurationList.value?.maxNumModes

        binding.scheduleModeMenu.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = editModeAdapter
            //Check to disable swipes
            if (minNumModes != maxNumModes) {
                // For example, min 2 and max 5 attaches swipe-to-delete, while min 3 and max 3
                // means a fixed number of modes and no swipe.
                val swipeDeleteCallback = SwipeToDeleteCallback(editModeAdapter)
                val swipeDeleteHelper = ItemTouchHelper(swipeDeleteCallback)
                swipeDeleteHelper.attachToRecyclerView(it)
            }
            it.setHasFixedSize(true)
        }
        // Add row is visible only when the count can vary, the device is below the maximum and
        // renaming is allowed; e.g. min 1, max 4, 3 available modes and allowRename true gives
        // VISIBLE. If either value is missing, the layout's own visibility stays.
        viewModel.modeConfigurationList.value?.let { listProps ->
            viewModel.availableModes.value?.let { availableModes ->
                binding.addLayout.visibility =
                    if ((listProps.minNumModes != listProps.maxNumModes) && (availableModes.size < listProps.maxNumModes) && listProps.allowRename) View.VISIBLE else View.GONE
            }
        }
        binding.addButton.setOnClickListener {
            // The add action runs only when the demo-user check grants full scheduling access;
            // null is passed as the last argument.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.SCHEDULING, FeatureAccessType.ACCESS_FULL,
                {
                    configList?.let {
                        // Opens the add screen with a blank mode (null id, empty name, no
                        // settings) and true as first argument; onModeClick uses the same route
                        // with false for an existing mode.
                        router.navigateToAddModeFromEditMode(
                            true,
                            ScheduleModeProps(null, "", ArrayList(), false),
                            it
                        )
                    }
                },
                null
            )
        }

        viewModel.modeConfigurationList.value?.let {
            // isRefresh is true only when stopTimeAvailable is false and allowUnscheduled is true;
            // any other combination gives false.
            viewModel.fetchAvailableModes(
                groupManager.deviceId.value!!,
                isRefresh = !it.stopTimeAvailable && it.allowUnscheduled
            )
        }

        // Loads the weekly schedule so onModeSwipe can refuse to delete a mode that an event uses.
        groupManager.deviceId.value?.let {
            weeklyScheduleViewModel.getWeeklySchedule(it)
        }

        return binding.root
    }

    /**
     * Each emission replaces data with a new mutable copy, so removals made after a delete edit
     * this copy rather than the emitted list.
     */
    private val modeObserver = Observer<List<ScheduleModeProps>> {
        data = ArrayList(it)
        editModeAdapter.updateUI(data)
        updateNoModePageTitle(data)
    }

    private val modeConfigurationObserver =
        Observer<ScheduleConfigProps?> {
            configList = it
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private lateinit var editModeAdapter: EditModeAdapter
    /**
     * Routes by configuration flags: no renaming with forced settings opens the setting screen
     * with filtered settings, no renaming otherwise opens the configuration screen, and renaming
     * allowed opens the add screen with false.
     */
    override fun onModeClick(item: ScheduleModeProps) {
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.SCHEDULING, FeatureAccessType.ACCESS_FULL,
            {
                // Every branch first records the clicked mode as the current one in the view
                // model.
                configList?.let { it1 ->
                    viewModel.updateCurrentMode(item.name, item.modeId!!) //TODO modeId not null
                    if (!it1.allowRename && it1.forceAllModeSettings) {
                        var list = ArrayList<ISettingDetail>()
                        var props = ArrayList<ModeSettingProps>()
                        // Working on a copy means the later assignment to modeISettings replaces
                        // the field on the copy, leaving configList's own field as it was.
                        var listPropsCopy = it1.copy()
                        // collect the configured settings and the mode's values for them
                        list.clear()
                        var indexedList = ArrayList<ScheduleModes>()
                        // Every configured setting must be a ModeSettingConfig or the cast throws;
                        // one entry is kept per setting, holding only its name.
                        it1.modeISettings.forEach { settingDetails ->
                            var setting = settingDetails as ModeSettingConfig
                            indexedList.add(
                                ScheduleModes(
                                    modeId = 0,
                                    name = setting.name,
                                    selected = true
                                )
                            )
                        }

                        // Settings are matched by name in configuration order, and the mode's
                        // values are matched by settingId; e.g. configured A and B with a stored
                        // value for B only yields list [A, B] and props [B's value]. Repeated
                        // names add the same setting again.
                        indexedList.forEach {
                            listPropsCopy.modeISettings.forEach { temp ->
                                temp as ModeSettingConfig
                                if (temp.name == it.name) {
                                    list.add(temp)
                                    item.settings.forEach { settingProps ->
                                        if (settingProps.settingId.equals(temp.settingId)) {
                                            props.add(
                                                ModeSettingProps(
                                                    settingId = temp.settingId,
                                                    value = settingProps.value
                                                )
                                            )
                                        }
                                    }
                                }

                            }
                        }
                        // The copy sent on holds only the settings matched above.
                        listPropsCopy.modeISettings = list
                        // Passes a fresh mode object with the clicked id and name but only the
                        // matched values, and false as the last flag.
                        router.navigateFromEditModeToScheduleModeSetting(
                            ScheduleModeProps(
                                item.modeId,
                                item.name,
                                props,
                                false
                            ), listPropsCopy
                        )

                    } else if (!it1.allowRename) {
                        router.navigateFromEditModeToEditModeConfiguration(
                            item,
                            it1
                        )
                    } else {
                        router.navigateToAddModeFromEditMode(false, item, it1)
                    }
                }
            },
            null
        )
    }

    /**
     * A swiped row is deleted only after three checks; in each refusal or cancel path the adapter
     * is reloaded from data, which puts the swiped row back.
     */
    override fun onModeSwipe(item: ScheduleModeProps) {
        var modeConfigList = viewModel.modeConfigurationList.value
        // Refuses when the device already has the minimum number of modes, e.g. min 2 with 2
        // available modes.
        if (modeConfigList?.minNumModes == viewModel.availableModes.value?.size) {
            context?.let { context ->
                context.showInfo(
                    getString(R.string.minimum_number_mode_delete_message)
                ) {
                        editModeAdapter.updateUI(data)
                        updateNoModePageTitle(data)
                }
            }
        } else {
            // a mode used by a scheduled event cannot be deleted
            var isEventAvailable = true
            // Any event in any weekly schedule whose mode id equals the swiped mode's id blocks
            // deletion.
            weeklyScheduleViewModel.weeklySchedules.value?.forEach { weeklySchedule ->
                weeklySchedule.eventList.forEach {
                    if (it.mode.modeId == item.modeId)
                        isEventAvailable = false
                }
            }
            // Refused when renaming is not allowed or the mode is used by an event; both cases
            // show the same message.
            if (!(viewModel.modeConfigurationList.value!!.allowRename && isEventAvailable))
                context?.let {
                    it.showInfo(
                        getString(R.string.already_mode_uses_message)
                    ) {
                            editModeAdapter.updateUI(data)
                            updateNoModePageTitle(data)
                    }
                }
            else
                context?.let {
                    // On yes the mode is made current, the configuration is saved for the device
                    // with false, and the item is removed from the local list; on no the list is
                    // reloaded.
                    it.showDialog(
                        title = getString(R.string.mode_delete_title),
                        message = getString(R.string.mode_delete_message),
                        positiveButtonText = getString(R.string.yes),
                        negativeButtonText = getString(R.string.no),
                        positiveButtonClickCommand = {
                            viewModel.updateCurrentMode(item.name, item.modeId!!)
                            viewModel.setScheduleModeConfig(
                                groupManager.deviceId.value!!,
                                false
                            ) //TODO remove null check
                            data.remove(item)
                            updateNoModePageTitle(data)
                        },
                        negativeButtonClickCommand = {
                            editModeAdapter.updateUI(data)
                            updateNoModePageTitle(data)
                        }
                    )
                }
        }

    }

    /**
     * Header shows the edit hint while modes exist and the empty-state title when the list is
     * empty.
     */
    private fun updateNoModePageTitle(data: ArrayList<ScheduleModeProps>) {
        binding.txvEditModeTitle.text = if (data.isNotEmpty()) {
            getString(R.string.mode_change_edit_line)
        } else {
            getString(R.string.no_mode_title)
        }

    }

    /**
     * The remaining listener callbacks have no effect on this screen.
     */
    override fun onSettingClick(itemPosition: Int, isSettingEdited: Boolean) {
    }

    override fun onDisableClick() {
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onModeInfoButtonClicked(
        modeName: String?,
        usageColor: Int,
    ) {
    }


    override fun onPositiveClick() {
    }

    override fun onCancelClick() {
    }

    override fun onNextClick() {
    }

    override fun onCancelButtonClick() {
    }

    companion object {
        /**
         * Each error state shows its message and goes back when the dialog is dismissed; any other
         * state, and a null result from getContentIfNotHandled, does nothing.
         */
        private fun handleNetworkState(
            fragment: EditModeFragment,
            event: Event<ScheduleModeStates>
        ) {
            when (event.getContentIfNotHandled()) {
                ScheduleModeStates.ERROR -> {
                    fragment.context?.let {
                        it.showError(
                            fragment.getString(R.string.common_error),
                        ) { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                    }
                }
                ScheduleModeStates.ERROR_MODE_DELETE -> {
                    fragment.context?.let {
                        it.showError(
                            fragment.getString(R.string.error_mode_delete_message),
                        ) { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                    }
                }
                ScheduleModeStates.NO_NETWORK -> {
                    fragment.context?.let {
                        it.showError(
                            fragment.getString(R.string.check_internet_connection),
                        ) { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                    }
                }
                else -> {
                }
            }
        }
    }

    private val networkStateObserver = Observer<Event<ScheduleModeStates>> {
        handleNetworkState(this, it)
    }
}
