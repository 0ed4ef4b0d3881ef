/*
 * Shows one device menu as a scrolling list of rows and keeps it refreshed while the screen is in
 * front. onCreate reads the navigation arguments, builds the adapter and subscribes to a
 * per-screen DeviceMenuViewModel and an activity-wide DeviceMenuSystemViewModel that carries the
 * setup chain, titles and haystack entities across menus. onResume starts a 20-second Timer that
 * calls fetchMenuItems, and onPause cancels it. One-shot view-model events drive messages, QR
 * scanning, help and send-to-group navigation and timer restarts. A QR result returns through
 * onActivityResult, is checked against the matching row's regex and is then passed to
 * onTextSettingChanged.
 */
package com.welmevik.devicemenusystem.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.devicemenusystem.DeviceMenuSystemGraphDirections
import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.databinding.FragmentDeviceMenuSystemBinding
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent.*
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.Text
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Dependencies are resolved lazily from the nearest Kodein container, so they can be read only
 * once the fragment is attached.
 */
class DeviceMenuFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    private val dialog: IDeviceMenuSystemAlerts by instance()
    private val accessManager: IAccessManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val userManager: IUserManager by instance()
    private val dateUtil: IDateUtil by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()
    private val localeManager: ILocaleManager by instance()
    /**
     * Assigned in onCreate only when arguments are present, like deviceId and systemType;
     * onCreateView and the observers read them afterwards.
     */
    private lateinit var adapter: DeviceMenuAdapter
    private var menuId: Long = 0L
    private lateinit var deviceId: String
    private lateinit var systemType: SystemType
    private lateinit var binding: FragmentDeviceMenuSystemBinding
    /**
     * When true, the Next button is hidden and onCreate skips the setup-chain refresh.
     */
    private var isLink: Boolean = false

    /**
     * Scoped to this fragment, so each menu screen keeps its own rows, titles and events.
     */
    val viewModel: DeviceMenuViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(DeviceMenuViewModel::class.java)
    }

    /**
     * Scoped to the activity, so its state outlives each menu fragment; activity!! requires the
     * fragment to be attached.
     */
    val sharedViewModel: DeviceMenuSystemViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceMenuSystemViewModel::class.java)
    }

    /**
     * Local copy of what the adapter shows: replaced by rowsObserver, extended by menuHelpObserver
     * and edited in onActivityResult.
     */
    private val rows = ArrayList<Any>()

    /**
     * Kept together with pollingTimer so the running poll can be cancelled by STOP_TIMER,
     * START_TIMER, onPause and onResume.
     */
    private var timerTask: TimerTask? = null

    private var pollingTimer: Timer? = null

    /**
     * Request code 1298 pairs with the startActivityForResult call in the SHOW_QR branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1298 && data != null && data.hasExtra(
                "result_text"
            )
        ) {
            val resultText = data.getStringExtra("result_text") ?: ""
            // Picks the row whose parameterId equals that of viewModel.currentTextProps; when that
            // value is null no row matches and nothing is sent.
            rows.firstOrNull {
                if (it is TextSettingsProps) {
                    val textSettingsProps = viewModel.currentTextProps.value
                    textSettingsProps != null && it.parameterId == textSettingsProps.parameterId
                } else {
                    false
                }
            }?.let {
                (it as TextSettingsProps).hint = resultText
                if (resultText.isEmpty()) {
                    showToast(getString(R.string.validation_empty_field))
                } else {
                    val regex = it.inputRegex
                    if (regex != null && regex.isNotEmpty()) {
                        // matches() must cover the whole string; with regex "[0-9]+", "123" is
                        // sent but "12a" only produces the error toast.
                        if (Pattern.compile(regex).matcher(it.hint).matches()) {
                            viewModel.onTextSettingChanged(it.parameterId, it.hint, false)
                        } else {
                            val error =
                                resources.getString(R.string.invaild_regex_error, it.hint, it.text)
                            showToast(error)
                        }
                    } else {
                        viewModel.onTextSettingChanged(it.parameterId, it.hint, false)
                    }
                }
            }

            // Runs for every accepted result, even when no row matched.
            adapter.setMenuItems(rows)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared so that no row matches a scan result until a text setting is chosen on this
        // screen.
        viewModel.currentTextProps.value = null
        arguments?.let {
            deviceId = DeviceMenuFragmentArgs.fromBundle(it).deviceId
            menuId = DeviceMenuFragmentArgs.fromBundle(it).menuId
            systemType = DeviceMenuFragmentArgs.fromBundle(it).systemType
            isLink = DeviceMenuFragmentArgs.fromBundle(it).isLink

            // Only a pro app with a non-demo account counts as consumer.
            val isConsumer = userManager.isProApp() && !userManager.isDemoAccount()
            adapter = DeviceMenuAdapter(
                viewModel,
                lifecycle,
                accessManager,
                demoAccessChecker,
                systemType,
                isConsumer,
                viewModel,
                groupManager,
                dateUtil,
                menuId
            )
            // Stable ids let RecyclerView keep row views across the frequent setMenuItems calls
            // made by polling.
            adapter.setHasStableIds(true)
            viewModel.demoAccessChecker = demoAccessChecker
            viewModel.mSystemType = systemType
            viewModel.repository.setupSystemType(systemType)
        }
        // These observers use the fragment as owner and run only once it is started, which is
        // after onCreateView has set binding.
        viewModel.deviceMenuMediator.observe(this, deviceMenuStatesObserver)
        viewModel.haystackEntity.observe(this, haystackEntityObserver)
        viewModel.menuHelpText.observe(this, menuHelpObserver)
        viewModel.rows.observe(this, rowsObserver)
        viewModel.linkMenuId.observe(this, linkMenuIdObserver)
        // a local device's setup-guide chain: its steps decide Next or Finish, Next opens the next step
        if (systemType == SystemType.LOCAL && !isLink) {
            sharedViewModel.repository.refreshMenuChainsForCurrentDevice(deviceId, menuId)
        }
        // Any step change in the chain re-evaluates the Next/Finish label.
        sharedViewModel.repository.stepCounter.observe(this) { setNextButtonText() }
        sharedViewModel.navigationMediator.observe(this, nextMenuObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_menu_system, container, false)
        // Binding expressions follow the view's lifecycle, so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // Link menus are not chain steps, so they get no Next button.
        if (isLink) {
            binding.buttonNext.visibility = View.GONE
        } else {
            setNextButtonText()
            binding.buttonNext.visibility = View.VISIBLE
        }
        with(binding.deviceMenuSystemRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
            adapter = this@DeviceMenuFragment.adapter
        }
        // Each new view starts with an empty point cache; error events reset it the same way.
        viewModel.cachedPointsValue.value = HashMap()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // an empty haystack entity list is passed on as null
            viewModel.fetchMenuItems(
                if (sharedViewModel.hayStackEntityList.isNullOrEmpty()) null else sharedViewModel.hayStackEntityList,
                deviceId,
                menuId
            )
        }
        return binding.root
    }

    /**
     * Replaces every row with the emitted list and stops the pull-to-refresh spinner.
     */
    private val rowsObserver = Observer<Any> {
        rows.clear()
        rows.addAll(it as ArrayList<Any>)
        adapter.setMenuItems(rows)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private val haystackEntityObserver = Observer<Any?> {
    }

    /**
     * Removing before adding keeps a single help entry and moves it to the end of the list.
     */
    private val menuHelpObserver = Observer<Any> {
        it as Text
        rows.remove(it)
        rows.add(it)
        adapter.setMenuItems(rows)
    }

    /**
     * Each value is wrapped in an Event whose content is returned once, so a value redelivered on
     * re-observing is ignored.
     */
    private val deviceMenuStatesObserver = Observer<Any> {
        val event = it as Event<DeviceMenuViewModelEvent>
        val eventContent = event.getContentIfNotHandled() ?: return@Observer
        when (eventContent) {
            ACTION_HIDE_KEYBOARD -> activity?.let {
                it.hideKeyboard()
            }
            SHOW_ERROR_MESSAGE -> {
                viewModel.cachedPointsValue.value = HashMap()
            }
            SHOW_ERROR_UPDATING_MESSAGE -> {
                context?.let {
                    it.showInfo(getString(R.string.common_error))
                }
            }
            DeviceMenuViewModelEvent.REFRESH_CHAINS -> {
                // a changed value can change which steps the local device's setup chain shows
                if (systemType == SystemType.LOCAL) {
                    sharedViewModel.repository.refreshMenuChainsForCurrentDevice(
                        deviceId,
                        menuId
                    )
                }
                // isHaystackTimerOn on the activity-wide model allows one pending clear at a time;
                // after 15000 ms the entity list is emptied, so later fetches pass null.
                if (!sharedViewModel.isHaystackTimerOn) {
                    // GlobalScope is not tied to this fragment, so the clear still runs after the
                    // screen has gone.
                    GlobalScope.launch(Dispatchers.Main) {
                        sharedViewModel.isHaystackTimerOn = true
                        delay(15 * 1000)
                        sharedViewModel.hayStackEntityList =
                            emptyList()
                        viewModel.haystackEntity.value = null
                        sharedViewModel.isHaystackTimerOn = false
                    }
                }
            }
            SHOW_NO_CONNECTION_MESSAGE -> {
                dialog.showNoConnectionMessage()
                viewModel.cachedPointsValue.value = HashMap()
            }
            SHOW_NO_SUBSCRIPTION -> {
                context?.let {
                    it.showInfo(getString(R.string.subscription_required))
                }
            }
            SHOW_DEVICE_DISCONNECTED -> {
                viewModel.cachedPointsValue.value = HashMap()
                dialog.showDeviceDisconnectedMessage()
            }
            SHOW_NO_ACCESS -> activity?.let {
                it.showInfo(
                    getString(R.string.common_no_access_message)
                )
            }
            SHOW_QR -> {
                val intent = Intent(requireActivity(), ScanningActivity::class.java)
                // The scanner gets the current device helper; its answer arrives in
                // onActivityResult.
                intent.putExtra("text_helper", viewModel.currentDeviceHelper)
                startActivityForResult(intent, 1298)
            }
            SHOW_HELP -> {
                // The help text falls back to "" when the view model holds no help entry.
                findNavController().navigate(
                    R.id.action_device_menu_fragment_to_device_menu_help_dialog,
                    bundleOf(
                        "helpText" to (viewModel.menuHelpText.value?.text
                            ?: ""), "menu_id" to menuId, "menu_number" to viewModel.menuNumber.value.toString(), "menu_name" to viewModel.screenTitle.value.toString()
                    )
                )
            }
            // Navigates only when send-to-group props are set; a missing menu number is passed as
            // "".
            ACTION_SEND_TO_GROUP -> viewModel.sendToGroupProps.value?.let { sengToGroupProps ->
                findNavController().navigate(
                    DeviceMenuSystemGraphDirections.actionGlobalSendToGroup(
                        sengToGroupProps, sharedViewModel.menuNumber.value ?: ""
                    )
                )
            }
            // Cancels any earlier poll so that only one Timer fetches at a time.
            START_TIMER -> {
                timerTask?.cancel()
                pollingTimer?.cancel()
                val timer = Timer()
                pollingTimer = timer
                val task = object : TimerTask() {

                    override fun run() {
                        viewModel.fetchMenuItems(
                            if (sharedViewModel.hayStackEntityList.isNullOrEmpty()) null else sharedViewModel.hayStackEntityList,
                            deviceId, menuId
                        )
                    }
                }
                // Fetches at once and then every 20000 ms on the Timer's own background thread,
                // not the main thread.
                timer.scheduleAtFixedRate(task, 0, 20 * 1000)
                // Only the latest task and its Timer are kept, and STOP_TIMER and onPause cancel
                // just those.
                timerTask = task
            }
            // Drops both references so a later START_TIMER or onResume starts fresh.
            STOP_TIMER -> {
                timerTask?.cancel()
                timerTask = null
                pollingTimer?.cancel()
                pollingTimer = null
            }

            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops polling while the screen is not in front; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        timerTask?.cancel()
        timerTask = null
        pollingTimer?.cancel()
        pollingTimer = null
    }

    /**
     * Repeats the START_TIMER setup so that a returning screen polls at once.
     */
    override fun onResume() {
        super.onResume()
        timerTask?.cancel()
        pollingTimer?.cancel()
        val timer = Timer()
        pollingTimer = timer
        val task = object : TimerTask() {

            override fun run() {
                viewModel.fetchMenuItems(
                    if (sharedViewModel.hayStackEntityList.isNullOrEmpty()) null else sharedViewModel.hayStackEntityList,
                    deviceId, menuId
                )
            }
        }
        timer.scheduleAtFixedRate(task, 0, 20 * 1000)
        timerTask = task

        // Clears the shared toolbar title and number first, so the previous menu's values don't
        // linger until this menu's values arrive.
        sharedViewModel.toolbarTitle.value = ""
        sharedViewModel.menuNumber.value = ""
        // postValue copies this menu's title into the activity-wide model that other screens read.
        viewModel.screenTitle.observe(this) {
            sharedViewModel.toolbarTitle.postValue(it)
        }

        viewModel.menuNumber.observe(this) {
            sharedViewModel.menuNumber.postValue(it)
        }

        val appAnalyticHandler = appAnalyticManager.getAnalyticType()
        // Reads the environment from the default shared preferences, defaulting to ""; !! requires
        // an attached context.
        val environmentType = context?.run {
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                "environment_type_key", ""
            )
        }!!
        // Logs only for AUTOMATIC in production or ENABLE outside production; for example ENABLE
        // with the production environment sends nothing.
        if ((appAnalyticHandler == AppAnalyticsType.AUTOMATIC.index && environmentType == EnvironmentType.PRODUCTION.environmentName) || (appAnalyticHandler == AppAnalyticsType.ENABLE.index && environmentType != EnvironmentType.PRODUCTION.environmentName)) {
            val currentMap: HashMap<String, String> = HashMap()
            currentMap["Language"] = activity?.let { localeManager.getCurrentLocale(it) }.toString()
            currentMap["Environment"] = environmentType
            // A missing brand is logged as "".
            currentMap["Brand ID"] = userManager.getSystemBrand().orEmpty()
            currentMap["Menu ID"] = menuId.toString()
            currentMap["Menu Number"] = viewModel.menuNumber.value.toString()
            currentMap["Menu Name"] = viewModel.screenTitle.value.toString()
            appCenterAnalyticsActionHandler.handleAppCenterEvent(
                "Device Menu Navigation", currentMap
            )
        }
    }

    /**
     * Shows Next while the chain can move forward and Finish on its last step.
     */
    private fun setNextButtonText() {
        if (sharedViewModel.repository.canMoveForward()) {
            binding.buttonNext.text = getString(R.string.sign_up_button_next)
        } else {
            binding.buttonNext.text = getString(R.string.device_menu_finish)
        }
    }

    /** The chain moved on (Next): its next step opens as a menu of the chain. */
    private val nextMenuObserver = Observer<Event<*>> {
        // The next menu id is read from the activity-wide chain repository, not from this screen.
        val nextMenuId = sharedViewModel.repository.menuId.value
        // The event is consumed even when the id is null, so that case navigates nowhere later.
        if (it.getContentIfNotHandled() != null && nextMenuId != null) {
            // Chain steps open with isLink false, so they show the Next button and refresh the
            // chain.
            findNavController().navigate(
                DeviceMenuSystemGraphDirections.ActionGlobalDeviceMenuFragment(nextMenuId, deviceId, systemType, false)
            )
        }
    }

    private val linkMenuIdObserver = Observer<Any> {
        // A link event carries the id of the menu to open on the same device and system type.
        val menuId = (it as Event<Long>).getContentIfNotHandled()
        if (menuId != null) {
            try {
                // Navigates only while this menu screen is the current destination, so a link
                // event that arrives while the help dialog is on top is dropped.
                if (findNavController().currentDestination?.id == R.id.DeviceMenuFragment) {
                    findNavController().navigate(
                        DeviceMenuSystemGraphDirections.actionGlobalDeviceMenuFragment(
                            menuId, deviceId, systemType
                        )
                    )
                }
            } catch (e: IllegalStateException) {
                // no NavController available for this fragment
            }
        }
    }
}
