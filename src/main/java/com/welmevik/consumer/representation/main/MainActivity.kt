/*
 * Hosts the main screen: a navigation-graph container with a toolbar, a bottom navigation bar and
 * a drop-down list of the user's systems, driven by MainActivityViewModel and the inherited group
 * manager. A child Kodein container exposes the activity itself and its routers to the fragments
 * it hosts, and onCreate wires data binding and subscribes observers held in fields to view-model,
 * service and group-manager LiveData. Repository results reach those observers, which pick the
 * current system, theme, scheduling menu and start destination, while onBackStackChanged
 * re-applies toolbar and bottom-bar visibility whenever the visible fragment changes.
 * Push-notification intents, activity results and bottom-bar taps end in NavController navigation
 * or a group change, and Timer tasks started in onResume are cancelled again in onPause.
 */
package com.welmevik.consumer.representation.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.microsoft.appcenter.analytics.Analytics
import com.welmevik.consumer.MainGraphDirections
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ActivityMainBinding
import com.welmevik.consumer.representation.createsystem.view.CreateSystemActivity
import com.welmevik.consumer.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.consumer.representation.main.viewmodel.MainViewModelEvent
import com.welmevik.consumer.representation.servicepartnerapproval.view.SelectSystemFragment
import com.welmevik.consumer.representation.servicepartnerapproval.view.ServicePartnerApprovalFragment
import com.welmevik.consumer.representation.smartguide.view.SmartguideFragment
import com.welmevik.consumer.representation.systems.SystemProps
import com.welmevik.consumer.representation.systems.addsystem.AddSystemFragment
import com.welmevik.consumer.representation.systems.systemlist.IOnSystemSelected
import com.welmevik.consumer.representation.systems.systemlist.SystemListAdapter
import com.welmevik.consumer.representation.systems.systemlist.SystemListComparator
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import com.welmevik.consumer.utils.DividerItemDecorator
import com.welmevik.consumer.utils.navigation.main.IMainRouter
import com.welmevik.consumer.utils.navigation.main.MainRouter
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.AppUpdateManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.feature.LocalIpScanState
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.user.UserProfileProps
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.RefreshCallback
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.devicemenusystem.view.MenuHelpFragment
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.faq.customersupport.CustomerSupportFragment
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.featuredevicefirmware.CloudFirmwareUpdateFragment
import com.welmevik.history.HistoryFragment
import com.welmevik.menu.utils.navigation.ICommonMenuRouter
import com.welmevik.menu.utils.navigation.IConsumerMenuRouter
import com.welmevik.menu.view.MenuFragment
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.notifications.NotificationsGraphDirections
import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.view.NotificationsFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.view.ScheduleModeFragment
import com.welmevik.scheduling.smarthomemode.view.SmartHomeModeFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationFragment
import com.welmevik.systemprofile.list.address.UpdateAddressFragment
import com.welmevik.systemprofile.list.disconnectsystem.DisconnectSystemFragment
import com.welmevik.systemprofile.list.name.SystemNameFragment
import com.welmevik.systemprofile.list.redeemvoucher.view.RedeemVoucherFragment
import com.welmevik.systemprofile.list.security.view.SecurityFragment
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoFragment
import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import com.welmevik.systemprofile.navigation.SystemProfileRouter
import com.welmevik.systemprofile.view.SystemProfileFragment
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.props.AppVersionProps
import featureflags.props.EnvironmentProps
import featureflags.props.LocalIpScanProps
import featureflags.props.ThemeProps
import featureflags.utils.MultiTapDetector
import featureflags.view.FeatureFlagsFragment
import featureflags.viewmodel.FeatureFlagsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import pushnotifications.IPushNotificationRegistrationCallback
import pushnotifications.PushNotificationActionHandler
import pushnotifications.PushNotificationsAction
import pushnotifications.PushNotificationsFragment
import pushnotifications.PushNotificationsModel
import torlarix.TorlaRixFragment
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/**
 * Single activity that owns the NavHost in R.id.mainContainer and acts as listener or callback for
 * the bottom bar, the child back stack, system selection, pull-to-refresh, push actions, analytics
 * and permissions. Because Kodein binds several of these interfaces to this instance, fragments
 * that resolve them call straight back into this activity.
 */
class MainActivity : BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    FragmentManager.OnBackStackChangedListener,
    IOnSystemSelected, RefreshCallback, PushNotificationActionHandler,
    AppCenterAnalyticsActionHandler, IPermissionsCallback {

    /**
     * The application-level container found through the context chain; the activity container
     * below extends it, so any binding not declared here resolves from the parent.
     */
    private val parentKodein by closestKodein()
    /**
     * Lazy, so the bindings are built on first injection, after the activity exists.
     * Copy.NonCached takes the parent bindings without their cached singletons, and each singleton
     * here hands out this activity or one of its lazily built routers.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<IAccessChecker>() with singleton { this@MainActivity }
        bind<IPermissionsGuarantee>() with singleton { this@MainActivity }
        bind<PushNotificationActionHandler>() with singleton { this@MainActivity }
        bind<AppCenterAnalyticsActionHandler>() with singleton { this@MainActivity }
        bind<RefreshCallback>() with singleton { this@MainActivity }
        // The three menu and main router interfaces all resolve to the same MainRouter, so
        // navigation requested through any of them goes through one NavController.
        bind<IMainRouter>() with singleton { router }
        bind<ICommonMenuRouter>() with singleton { router }
        bind<IConsumerMenuRouter>() with singleton { router }
        bind<IFAQRouter>() with singleton { faqRouter }
        bind<ISystemProfileRouter>() with singleton { systemProfileRouter }
        bind<IWebViewRouter>() with singleton { webViewRouter }
        // A provider, not a singleton, so every injection builds a fresh DeviceMenuSystemAlerts
        // tied to this activity.
        bind<IDeviceMenuSystemAlerts>() with provider { DeviceMenuSystemAlerts(this@MainActivity) }
    }
    /**
     * Assigned in onCreate by DataBindingUtil; the observers built in init read it, so they must
     * not fire before onCreate has set the content view.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Each view model is created on first use through getViewModelFor, which asks the Kodein
     * factory, so the first access must come after the activity is attached.
     */
    private val mViewModel by lazy { getViewModelFor(MainActivityViewModel::class.java) }
    private val featureFlagsViewModel by lazy { getViewModelFor(FeatureFlagsViewModel::class.java) }
    private val deviceMenuSystemViewModel by lazy { getViewModelFor(DeviceMenuSystemViewModel::class.java) }
    private val appSettingViewModel by lazy { getViewModelFor(AppSettingsViewModel::class.java) }
    private val userService: IUserService by instance()
    private val userManager: IUserManager by instance()
    private val featureManager: IFeatureManager by instance()
    private val accessManager: IAccessManager by instance()
    private val localeManager: ILocaleManager by instance()
    private val servicePartnerApprovalManager: IServicePartnerApprovalManager by instance()
    /**
     * Set by agreementObserver; checkAgreementData acts only once this and
     * isLatestAgreementDataAvailable are both true, whichever arrives second.
     */
    private var isUserAgreementDataAvailable = false
    private val userAgreementsService: IUserAgreementsService by instance()
    private var isLatestAgreementDataAvailable = false
    private val appVersionService: IAppVersionService by instance()
    private val networkSettings: INetworkSettingsProvider by instance()
    private val logsManager: ILogsManager by instance()
    /**
     * Injected through the provider binding, so this field holds its own DeviceMenuSystemAlerts
     * instance.
     */
    private val dialog: IDeviceMenuSystemAlerts by instance()
    /**
     * Resolves to this activity through the IPermissionsGuarantee binding, so
     * subscribeForPermissions and checkPermissions are served by the inherited activity code.
     */
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val notificationHandler: IPushNotificationRegistrationCallback by instance()
    /**
     * Device returned by the discovery screen under request code 1677; onResume consumes it once
     * and clears it to null.
     */
    private var mDevice: DeviceProps? = null
    /**
     * Pending one-second navigation to the agreements screen; cancelled when a new check schedules
     * another and in onPause.
     */
    private var delayTask: TimerTask? = null
    /**
     * The periodic app-version check and its Timer exist only between onResume and onPause.
     */
    private var checkAppVersionTask: TimerTask? = null
    private var appVersionTimer: Timer? = null
    /**
     * Set when the system profile is shown so that the next return to the tiles screen refetches
     * systems, then cleared there.
     */
    private var visitingSystemProfile = false
    /**
     * Lazy because Navigation.findNavController needs the NavHost inflated by setContentView;
     * touching it earlier throws.
     */
    private val router: MainRouter by lazy {
        MainRouter(
            this,
            Navigation.findNavController(
                this,
                R.id.mainContainer
            )
        )
    }
    /**
     * Built lazily with the user manager; onCreate and onActivityResult share this one instance
     * with the same listener.
     */
    private val appUpdateManager by lazy { AppUpdateManager(this, userManager) }
    /**
     * Assigned in onCreate; onActivityResult reuses it when an update check is repeated.
     */
    private lateinit var listener: AppUpdateManager.Listener
    private val webViewRouter by lazy { WebViewRouter(this, networkSettings, userManager) }
    /**
     * Unsorted copy of the latest non-empty server list; invalidateSelectedSystemPosition searches
     * it and falls back to its first entry, while the adapter shows a sorted copy.
     */
    private var systemsList: ArrayList<SystemProps>
    /**
     * deviceId, groupId and notificationId are filled from the intent by
     * handleAlarmDetailIntentAction; groupId is also set by a firmware-update intent, and
     * handlePushAction reads all three.
     */
    var deviceId = ""
    var groupId = ""
    var notificationId = ""
    private val faqRouter by lazy { FAQRouter(Navigation.findNavController(this, R.id.mainContainer)) }
    /**
     * True when the launching intent carried initial_fetch; the user profile is then fetched once,
     * by setStartDestinationFragment or onResume, and the flag is cleared.
     */
    private var initialFetch = false
    /**
     * Last list event that reset the graph; repeating the same event leaves the navigation graph
     * alone.
     */
    private var lastViewModelState: MainViewModelEvent? = null
    /**
     * Null until available features arrive; while null the settings tab shows nothing after its
     * checks pass.
     */
    private var scheduleMenu: BottomSheetDialogFragment? = null
    private val systemListAdapter by lazy { SystemListAdapter(this) }
    /**
     * One MenuFragment instance reused for every tap, which lets showMenu check whether its dialog
     * is already showing.
     */
    private val hamburgerMenu: BottomSheetDialogFragment by lazy { MenuFragment() }
    /**
     * Field initialiser, so a new activity instance from recreate starts with true again; within
     * one instance it blocks a second recreate from the same observer.
     */
    private var isActivityRecreated = true
    private val systemProfileRouter: SystemProfileRouter by lazy {
        SystemProfileRouter(
            this,
            Navigation.findNavController(this, R.id.mainContainer)
        )
    }

    /**
     * Held in fields so the same observer instance can be added and removed; systemsListObserver
     * is attached in onResume and detached in onPause.
     */
    public val deviceViewModelStatesObserver: Observer<Any?>
    public val systemsListObserver: Observer<List<SystemProps>>
    public val agreementObserver: Observer<Event<Boolean>>
    public val availableFeatureObserver: Observer<Event<AvailableFeatureResponse>>
    public val latestAgreementObserver: Observer<Event<Boolean>>
    public val groupIdObserver: Observer<Event<String?>?>
    public val deviceIdObserver: Observer<Event<String>>
    public val actionObserver: Observer<Event<MainViewModelEvent>>
    public val notificationObserver: Observer<Unit>
    public val bannerClickObserver: Observer<Event<Boolean?>>
    public val languagesObserver: Observer<Any?>
    public val isAppVersionDeprecatedObserver: Observer<Boolean>
    public val userProfileObserver: Observer<UserProfileProps>
    public val cloudLanguageObserver: Observer<String>

    /**
     * Runs during construction, before onCreate; the lambdas only capture this activity and touch
     * binding or view models when LiveData delivers a value, which happens after the observe calls
     * in onCreate and onResume.
     */
    init {
        systemsList = ArrayList()
        deviceViewModelStatesObserver = Observer { }
        // For example, seven systems fix the list at 900 pixels and scrollable, while six or fewer
        // let it wrap; an empty list leaves the adapter and selection as they were.
        systemsListObserver = Observer { list ->
            if (list.isNotEmpty()) {
                // Cap the list height when there are many systems
                binding.systemRecyclerView.layoutParams.height =
                    if (list.size > 6) 900 else ViewGroup.LayoutParams.WRAP_CONTENT
                // The server order is kept in systemsList, while the adapter gets a copy sorted by
                // SystemListComparator; the selection logic therefore uses server order.
                systemsList = ArrayList(list)
                systemListAdapter.systemList = ArrayList(list.sortedWith(SystemListComparator()))
                systemListAdapter.notifyDataSetChanged()
                // Re-selects the current system against the new list, which may switch to the
                // first system and change the theme.
                invalidateSelectedSystemPosition()
            } else {
                // With no systems, the theme check runs with an empty brand name.
                changeThemeIfRequired("")
            }
        }
        /** Get changes in user agreement data.*/
        agreementObserver = Observer { event ->
            if (event.getContentIfNotHandled() == true) {
                // Only a true event that no one has handled yet counts; false or an already
                // handled event leaves the flag as it was.
                isUserAgreementDataAvailable = true
                checkAgreementData()
            }
        }
        // Chooses the sheet behind the R.id.settings tab. If any of override, vacation or weekly
        // scheduling is available, ScheduleModeFragment is used; with none of them, smartMode
        // gives SmartHomeModeFragment, and otherwise the tab is hidden and scheduleMenu keeps its
        // earlier value.
        availableFeatureObserver = Observer { event ->
            val contentIfNotHandled = event.getContentIfNotHandled()
            if (contentIfNotHandled != null) {
                if (!contentIfNotHandled.scheduling.scheduleOverride &&
                    !contentIfNotHandled.scheduling.scheduleVacation &&
                    !contentIfNotHandled.scheduling.scheduleWeekly
                ) {
                    if (contentIfNotHandled.smartMode) {
                        scheduleMenu = SmartHomeModeFragment()
                        showSchedulingMenuItem()
                    } else {
                        binding.bottomNavigationView.menu.findItem(R.id.settings).isVisible = false
                    }
                } else {
                    scheduleMenu = ScheduleModeFragment()
                    showSchedulingMenuItem()
                }
                // Full device-menu functionality is off only when the menu type is SIMPLIFIED and
                // the group is known to be offline; an online value of null counts as not offline,
                // so functionality stays on.
                if (contentIfNotHandled.menuSystem == AvailableMenuType.SIMPLIFIED &&
                    mGroupManager.online.value == false
                ) {
                    deviceMenuSystemViewModel.isAllFunctionalityAvailable.value = false
                } else {
                    deviceMenuSystemViewModel.isAllFunctionalityAvailable.value = true
                }
                // Re-applies toolbar and bar visibility for the current fragment now that the tab
                // and menu state may have changed.
                onBackStackChanged()
            }
        }
        latestAgreementObserver = Observer { event ->
            if (event.getContentIfNotHandled() == true) {
                isLatestAgreementDataAvailable = true
                checkAgreementData()
            }
        }
        // A newly selected system loads its features, subscription, access rights and devices
        groupIdObserver = Observer { event ->
            val groupId = event?.content
            if (!groupId.isNullOrEmpty()) {
                mViewModel.mainRepository.fetchAvailableFeatures(groupId)
                mViewModel.mainRepository.fetchDeviceSubscription(groupId)
                mViewModel.mainRepository.fetchGroupInfo(groupId)
                mViewModel.mainRepository.fetchDevices(groupId)
                // and its active alerts, which the alarm banner counts
                mViewModel.notificationsRepository.fetchActiveAlerts(groupId)
            }
        }
        // Passes the device id straight to the group manager on every delivery.
        deviceIdObserver = Observer { event ->
            mGroupManager.setCurrentDeviceId(event.content)
        }
        // Each event is consumed once through getContentIfNotHandled; unknown or already handled
        // events do nothing.
        actionObserver = Observer { event ->
            when (val action = event.getContentIfNotHandled()) {
                MainViewModelEvent.ACTION_SYSTEM_LIST_REQUEST_SUCCESS,
                MainViewModelEvent.ACTION_EMPTY_SYSTEM_LIST -> {
                    // The graph is set again only when the screen switches between the systems
                    // and the add-system screen
                    if (lastViewModelState != action) {
                        // Example: SUCCESS then SUCCESS resets the graph once; SUCCESS then EMPTY
                        // resets it again with addSystemFragment as start destination.
                        lastViewModelState = action
                        setStartDestinationFragment(
                            if (action == MainViewModelEvent.ACTION_EMPTY_SYSTEM_LIST) R.id.addSystemFragment
                            else R.id.tilesFragment
                        )
                        // Runs after the new graph is set, because the intent handling navigates
                        // inside that graph.
                        investigateIntent()
                    }
                }
                // A failed system list only shows an error; the graph and lastViewModelState stay
                // unchanged.
                MainViewModelEvent.ACTION_SYSTEM_LIST_FAILURE -> showError(getString(R.string.common_error))
                // The toggle request is delivered as an event so the view model can open or close
                // the drop-down without holding views.
                MainViewModelEvent.ACTION_TOGGLE_SYSTEM_LIST -> toggleSystemList()
                MainViewModelEvent.SHOW_CONNECTION_MESSAGE -> showInfo(getString(R.string.check_internet_connection))
                else -> {}
            }
        }
        // Observing keeps the notification banner mapping active
        notificationObserver = Observer { }
        // A true click event opens notifications for the current group id, which may be null, as a
        // cloud system.
        bannerClickObserver = Observer { event ->
            if (event.getContentIfNotHandled() == true) {
                router.navigateToNotificationsCommon(mGroupManager.groupId.value?.content, SystemType.CLOUD)
            }
        }
        // Stores the language list as a JSON string; the value must be a List, otherwise the cast
        // throws.
        languagesObserver = Observer {
            userManager.setAvailableLanguages(Gson().toJson(it as List<*>))
        }
        // A false value does nothing; true shows the deprecation error, and its action logs the
        // user out.
        isAppVersionDeprecatedObserver = Observer {
            if (it) {
                val error = getString(R.string.app_deprecated_error)
                showError(error) {
                    // Logs out through the repository of the app settings view model.
                    appSettingViewModel.repository.logOut()
                }
            }
        }
        // Sends the profile back together with the current app locale
        userProfileObserver = Observer { props ->
            userService.updateUserProfile(
                UserProfileRequest(
                    props.fullName,
                    props.addressId,
                    props.tzID,
                    props.vatNumber,
                    props.acceptedAgreement,
                    props.acceptedPrivacyPolicy,
                    localeManager.getCurrentLocale(this),
                    props.emailNotifications,
                    props.pushNotifications,
                    props.systemUnit
                )
            )
        }
        // Saves the delivered language before deciding on recreate, so the recreated activity
        // starts with the saved locale.
        cloudLanguageObserver = Observer {
            if (it.isNotEmpty()) {
                localeManager.saveLocale(this, it)
                // A non-empty cloud language triggers one recreate; an empty value is ignored and
                // nothing is saved.
                if (isActivityRecreated) {
                    // Taken once: the recreated screen would otherwise read the same value and recreate again
                    userService.cloudLanguage.value = ""
                    recreate()
                    isActivityRecreated = false
                }
            }
        }
    }

    /**
     * Registered enabled in onCreate with this activity as lifecycle owner, so it runs before the
     * default back handling for as long as the activity is started.
     */
    private val onBackPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // To disable Back button in Review Agreement Fragment
                val currentSelectedFragment = getCurrentSelectedFragment()
                // Compared by simple class name, so any fragment class of that name blocks back
                // entirely, including closing the system drop-down.
                if (currentSelectedFragment?.javaClass?.simpleName == "TorlaRixFragment") {
                    //do nothing
                } else {
                    // Closing the drop-down does not consume the press; the checks below still run
                    // in the same press.
                    if (binding.dropdownFrame.visibility == View.VISIBLE)
                        toggleSystemList()
                    // An unsaved week schedule shows the save confirmation instead of leaving; the
                    // fragment is read again and cast, which relies on the class check just made.
                    if (hasUnsavedSchedule && getCurrentSelectedFragment()?.javaClass == WeekSchedulePagerFragment::class.java) {
                        val fragment =
                            getCurrentSelectedFragment() as WeekSchedulePagerFragment
                        fragment.showConfirmationToSaveData()
                    } else if (currentSelectedFragment is IOnBackPressListener) {
                        currentSelectedFragment.onBackPressed()
                    } else {
                        // Disabling this callback before dispatching lets the dispatcher fall
                        // through to the next handler instead of calling back into this one
                        // endlessly; re-enabling keeps later presses routed here.
                        this.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        this.isEnabled = true
                    }
                }
            }
        }

    /**
     * Callers treat null as nothing to act on, for example during back handling and tab taps
     * before the NavHost has a child.
     */
    private fun getCurrentSelectedFragment(): Fragment? {
        // The lookup can throw an IndexOutOfBoundsException; null is returned then.
        return try {
            getCurrentFragment(this, R.id.mainContainer)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("MainActivity", e.toString())
            null
        }
    }

    /**
     * Two passes: the first sets menu and header defaults, or the device-menu layout, and the
     * per-class branch below then overrides single values. Values a branch leaves alone keep
     * whatever the previous fragment set, so the order of these assignments matters.
     */
    override fun onBackStackChanged() {
        try {
            val currentSelectedFragment = getCurrentFragment(this, R.id.mainContainer)

            // Hide menus by default
            if (currentSelectedFragment.javaClass != DeviceMenuFragment::class.java
                && currentSelectedFragment.javaClass != MenuHelpFragment::class.java
            ) {
                mViewModel.menuToolbarVisibility.value = false
                mViewModel.headerTitleVisibility.value = true
                mViewModel.currentSystemNameVisibility.value = true
            } else {
                handleDeviceMenuFragment()
            }

            // Matches on the exact runtime class, so a subclass of any listed fragment falls into
            // the else branch and only hides the drop-down.
            when (currentSelectedFragment.javaClass) {
                TilesFragment::class.java -> handleTilesFragment()
                NotificationsFragment::class.java, NotificationDetailsFragment::class.java -> handleNotificationsFragment()
                HistoryFragment::class.java -> {
                    mViewModel.toolbarNavVisibility.value = View.VISIBLE
                    mViewModel.bottomNavVisibility.value = true
                }

                SmartguideFragment::class.java -> {
                    mViewModel.toolbarNavVisibility.value = View.VISIBLE
                }

                SystemProfileFragment::class.java -> {
                    handleSystemProfileFragment()
                }

                SystemNameFragment::class.java,
                UpdateAddressFragment::class.java,
                DisconnectSystemFragment::class.java,
                RedeemVoucherFragment::class.java ->
                    handleSystemNameFragment()

                ServicePartnerInfoFragment::class.java -> handleServicePartnerInfoFragment()
                SecurityFragment::class.java -> handleSecurityFragment()
                // Hides the bottom bar while agreements are reviewed; together with the back
                // callback this keeps the user on that screen.
                TorlaRixFragment::class.java -> {
                    mViewModel.toolbarTitle.value =
                        getString(R.string.review_agreements_title)
                    mViewModel.bottomNavVisibility.value = false
                }

                ApplicationHelpFragment::class.java -> handleApplicationHelpFragment()
                CustomerSupportFragment::class.java -> mViewModel.toolbarTitle.value =
                    getString(R.string.app_settings_customer_support)

                DeviceListFragment::class.java -> {
                    mViewModel.currentSystemNameVisibility.value = false
                    mViewModel.headerTitleVisibility.value = true
                    mViewModel.toolbarTitle.value = getString(R.string.devices)
                }

                CloudFirmwareUpdateFragment::class.java -> mViewModel.toolbarTitle.value =
                    getString(R.string.firmware_update)

                AddSystemFragment::class.java -> {
                    mViewModel.toolbarNavVisibility.value = View.GONE
                    mViewModel.toolbarTitle.value = getString(R.string.welcome)
                }

                ServicePartnerApprovalFragment::class.java,
                SelectSystemFragment::class.java ->
                    handleSelectSystemFragment()

                else -> hideSystemListDropdown()
            }
            // Checked after the when, so a scheduling fragment's header settings win over anything
            // the branch above set.
            if (currentSelectedFragment is ISchedulingHeaderTitle) {
                handleSchedulingFragment(currentSelectedFragment)
            }
        } catch (e: IndexOutOfBoundsException) {
            // The current fragment may not be available while navigating
        }
    }

    private fun handleSecurityFragment() {
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.system_profile_security)
    }

    /**
     * Returning to tiles after the system profile refetches systems when the network is up, or
     * posts the connection message event; the flag is cleared in both cases.
     */
    private fun handleTilesFragment() {
        // refresh the systems when coming back from the system profile
        if (visitingSystemProfile) {
            if (mViewModel.connectionService.isNetworkAvailable()) {
                mViewModel.systemsRepository.fetchSystems(true)
            } else {
                mViewModel.actionObservable.value = Event(MainViewModelEvent.SHOW_CONNECTION_MESSAGE)
            }
            visitingSystemProfile = false
        }
        mViewModel.toolbarNavVisibility.value = View.GONE
        mViewModel.bottomNavVisibility.value = true
        mViewModel.headerTitleVisibility.value = false
        mViewModel.currentSystemNameVisibility.value = true
    }

    /**
     * Hides the notification banner as well, since its content is already on screen.
     */
    private fun handleNotificationsFragment() {
        binding.layoutNotificationBanner.visibility = View.GONE
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.bottomNavVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.notifications)
    }

    /**
     * Marks the profile visit that handleTilesFragment later turns into a refetch.
     */
    private fun handleSystemProfileFragment() {
        visitingSystemProfile = true
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.system_profile)
    }

    /**
     * Used for the name, address, disconnect and voucher screens, which share the system profile
     * title.
     */
    private fun handleSystemNameFragment() {
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.system_profile)
    }

    private fun handleServicePartnerInfoFragment() {
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.about_service_partner)
    }

    /**
     * Called from the first pass for the device menu and its help screen; it shows the menu
     * toolbar instead of the header and system name.
     */
    private fun handleDeviceMenuFragment() {
        mViewModel.menuToolbarVisibility.value = true
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.headerTitleVisibility.value = false
        mViewModel.currentSystemNameVisibility.value = false
    }

    private fun handleApplicationHelpFragment() {
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.help_title)
    }

    /**
     * The system name stays visible only on the vacation screen; every other scheduling screen
     * shows its own title instead.
     */
    private fun handleSchedulingFragment(mScheduleFragment: ISchedulingHeaderTitle) {
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.currentSystemNameVisibility.value = mScheduleFragment is VacationFragment
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = mScheduleFragment.title
        mViewModel.bottomNavVisibility.value = true
    }

    private fun handleSelectSystemFragment() {
        mViewModel.toolbarNavVisibility.value = View.VISIBLE
        mViewModel.bottomNavVisibility.value = true
        mViewModel.currentSystemNameVisibility.value = false
        mViewModel.headerTitleVisibility.value = true
        mViewModel.toolbarTitle.value = getString(R.string.service_partner_approval_toolbar_title)
    }

    /**
     * A missing theme id is passed on as -1 for the theme manager to resolve; must run before
     * setContentView to affect inflated views.
     */
    private fun setAppropriateTheme() {
        setTheme(
            themeManager.fetchThemeReference(
                mGroupManager.currentTheme.value ?: -1
            )
        )
    }

    /**
     * Each branch rotates the arrow by 180 degrees, so its orientation follows the open or closed
     * state only if every visibility change goes through here or hideSystemListDropdown.
     */
    private fun toggleSystemList() {
        if (binding.dropdownFrame.visibility == View.VISIBLE) {
            binding.dropdownFrame.animate().alpha(0.0f).setDuration(400L)
                .start()
            rotateIndicator(binding.expandButton)
            binding.dropdownFrame.visibility = View.GONE
        } else {
            binding.dropdownFrame.animate().alpha(1.0f).setDuration(400L)
                .start()
            rotateIndicator(binding.expandButton)
            binding.dropdownFrame.visibility = View.VISIBLE
            // Focus moves to the opened list.
            binding.dropdownFrame.requestFocus()
        }
    }

    /**
     * Rotates only when the frame was visible, which keeps the arrow in step with
     * toggleSystemList.
     */
    private fun hideSystemListDropdown() {
        if (findViewById<LinearLayout>(R.id.dropdownFrame)!!.isVisible) {
            findViewById<LinearLayout>(R.id.dropdownFrame)!!.visibility = View.GONE
            rotateIndicator(binding.expandButton)
        }
    }

    /**
     * Rotation is relative, so two calls bring the arrow back to its starting angle; the start and
     * end actions are empty.
     */
    private fun rotateIndicator(button: ImageView) {
        button.animate()
            .rotationBy(180f)
            .setInterpolator(LinearInterpolator())
            .setDuration(256L)
            .withStartAction {
            }.withEndAction {
            }.start()
    }

    /**
     * Shows the tab that opens scheduleMenu; it is hidden again only when no scheduling or smart
     * mode feature is available.
     */
    fun showSchedulingMenuItem() {
        binding.bottomNavigationView.menu.findItem(R.id.settings).isVisible = true
    }

    /**
     * Order: close the list through the view model, show the name, set the brand, switch the group
     * id with the system's online state, store the address id or an empty one, then collapse the
     * drop-down and return to tiles if needed.
     */
    override fun onSystemSelected(props: SystemProps) {
        mViewModel.onCloseButtonClick()
        binding.currentSystem.text = props.name
        userManager.setSystemBrand(props.brandId)
        mGroupManager.updateCurrentGroupId(props.id, props.name, props.online)
        mGroupManager.updateGroupAddressId(props.addressId ?: "")
        toggleSystemList()
        val navController = Navigation.findNavController(this, R.id.mainContainer)
        getCurrentSelectedFragment()?.let {
            navigateToTilesFragmentIfNeeded(
                it,
                navController
            )
        }
    }


    /**
     * Order: theme, super, content view, feature-flag tap detector, toolbar, bindings, first data
     * fetch, observers, back handling, update check and notification permission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate
        setAppropriateTheme()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        //Feature Flag dialog logic
        MultiTapDetector(binding.toolBarLogo) {
            // Runs on the multi-tap of the toolbar logo and builds four settings rows; each row's
            // lambda applies a choice from the dialog.
            val isApiDebug = appVersionService.getAppVersionProps()
            // Assumes the selected flag value was already set; null here throws.
            val apiDebugIndex = appVersionService.featureFlagSelectedValue.value!!
            val apiFlag =
                AppVersionProps(isApiDebug, apiDebugIndex, true) { key ->
                    appVersionService.featureFlagSelectedValue.value = key
                }

            val environmentValueList = EnvironmentType.values().toList()
            val currentSelectedEnvironmentIndex =
                networkSettings.getEnvironmentIndex()
            val currentEnvironmentProps =
                EnvironmentProps(environmentValueList, currentSelectedEnvironmentIndex, true) { key ->
                    networkSettings.updateEnvironmentType(key)
                }

            val themeList = AppThemes.values().toList()
            // With no stored theme the dialog preselects the default theme id.
            val currentTheme = mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId
            // Applies the theme id chosen in the feature flags dialog and recreates the activity.
            val currentThemeProps = ThemeProps(themeList, currentTheme) { selectedItemId ->
                mGroupManager.setIsUserPreferredTheme(true)
                // Choosing AUTOMATIC drops the user preference and re-derives the theme from the
                // selected system; any other choice is stored as a fixed theme, and both end in
                // recreate.
                if (selectedItemId == AppThemes.AUTOMATIC.themeId) {
                    mGroupManager.setIsUserPreferredTheme(false)
                    invalidateSelectedSystemPosition()
                } else {
                    mGroupManager.saveCurrentTheme(selectedItemId)
                }
                recreate()
            }

            val localIpScanList = LocalIpScanState.values().toList()
            // The dialog works with the state's value, so the current boolean is mapped to the
            // matching entry.
            val isLocalIpEnabled =
                if (featureManager.isLocalIpEnabled) LocalIpScanState.ENABLED.value else LocalIpScanState.DISABLED.value
            val currentLocalIpScanProps = LocalIpScanProps(
                localIpScanList,
                isLocalIpEnabled
            ) { localIpScanState ->
                if (localIpScanState == LocalIpScanState.ENABLED.value) {
                    featureManager.setLocalIp(true)
                    showInfo(getString(R.string.local_ip_scanning_enabled))
                } else {
                    featureManager.setLocalIp(false)
                    showInfo(getString(R.string.local_ip_scanning_disabled))
                }
            }

            val allSettings = arrayListOf(
                apiFlag,
                currentEnvironmentProps,
                currentThemeProps,
                currentLocalIpScanProps,
            )

            // The dialog reads its rows from the view model, so they are set before it is shown;
            // it cannot be dismissed by tapping outside.
            featureFlagsViewModel.featureList.value = allSettings
            FeatureFlagsFragment().apply {
                isCancelable = false
            }.show(supportFragmentManager, null)
        }

        // Toolbar as action bar
        delegate.setSupportActionBar(binding.toolBar)
        // Non-null because the action bar was set on the line above. The refresh function lets the
        // group manager reload everything with data recovery allowed.
        delegate.supportActionBar!!.apply {
            setDisplayShowTitleEnabled(false)
            mGroupManager.hideStatus()
            mGroupManager.registerRefreshFunction {
                fetchInitialData(allowRecoveringData = true)
            }
        }
        // A lifecycle owner is required for the layout's LiveData expressions to update.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.deviceMenuViewModel = deviceMenuSystemViewModel
        binding.groupManager = mGroupManager
        binding.systemRecyclerView.apply {
            adapter = systemListAdapter
            // Fixed size tells the RecyclerView that item changes do not resize it; the height
            // itself is set by systemsListObserver.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
            // Add line separator using customised design
            val itemDecoration = DividerItemDecorator(this@MainActivity)
            // The divider drawable must exist; null throws here.
            itemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.shape_divider
                )!!
            )

            addItemDecoration(itemDecoration)
        }
        binding.bottomNavigationView.apply {
            setOnNavigationItemSelectedListener(this@MainActivity)
            setOnNavigationItemReselectedListener(this@MainActivity)
        }
        // Sends the toolbar back arrow through the same dispatcher path as the system back button.
        binding.navigateBackButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The coroutine is dispatched on the main thread and so starts after onCreate returns, by
        // which time the observers below are registered.
        fetchInitialData(allowRecoveringData = true)
        mGroupManager.groupId.observe(this@MainActivity, groupIdObserver)
        mViewModel.actionObservable.observe(this@MainActivity, actionObserver)
        mViewModel.bannerClickEvent.observe(this@MainActivity, bannerClickObserver)
        mViewModel.notificationObservable.observe(this@MainActivity, notificationObserver)
        mViewModel.deviceIdObservable.observe(this@MainActivity, deviceIdObserver)
        mViewModel.availableFeatureObserver.observe(this@MainActivity, availableFeatureObserver)
        mViewModel.availableLanguages.observe(this@MainActivity, languagesObserver)
        UserAgreementsService.agreementChangeDetector.observe(this@MainActivity, agreementObserver)
        UserAgreementsService.latestAgreementChangeDetector.observe(
            this@MainActivity,
            latestAgreementObserver
        )
        deviceMenuSystemViewModel.viewModelStates.observe(
            this@MainActivity,
            deviceViewModelStatesObserver
        )
        appVersionService.isAppVersionDeprecated.observe(
            this@MainActivity,
            isAppVersionDeprecatedObserver
        )
        userService.userProfile.observe(this@MainActivity, userProfileObserver)
        userService.cloudLanguage.observe(this@MainActivity, cloudLanguageObserver)
        // mainContainer must hold a NavHost fragment; the listener goes on its child manager
        // because navigation destinations live there.
        val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        (fragment!!.childFragmentManager).addOnBackStackChangedListener(this)
        // Bound to this lifecycle, so the callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this@MainActivity,
            onBackPressCallback
        )

        // App update check
        listener =
            AppUpdateManager.Listener {}
        // The listener does nothing, so results matter only through onActivityResult.
        appUpdateManager.checkForAppUpdate(false, listener)

        // GrantPermission manager
        permissionsGranter.subscribeForPermissions(
            1999,
            this@MainActivity
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsGranter.checkPermissions(
                1999,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }

    }

    /**
     * Handles a pending service-partner invitation first, then a push intent; the invitation flag
     * must be non-null, or !! throws.
     */
    private fun investigateIntent() {
        if (servicePartnerApprovalManager.isInvitationLinkClicked().value!!) {
            servicePartnerApprovalManager.isInvitationLinkClicked().value = false
            router.navController.navigate(ActionOnlyNavDirections(R.id.actionToServicePartnerApproval))
        }
        // Runs only once per intent: the flag is written back as false at the end, so a later
        // graph reset does not show the dialog again.
        if (intent.getBooleanExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, false)) {
            val actionTypes = ArrayList<Int>()
            when (intent.action) {
                PushNotificationsAction.ACTION_ALARM_DETAIL.value -> {
                    handleAlarmDetailIntentAction()
                    // Example: an alarm push with groupId "g1" gives types [0, 1]; without a group
                    // id only [0].
                    actionTypes.add(0)
                    if (groupId.isNotEmpty()) {
                        actionTypes.add(1)
                    }
                }

                PushNotificationsAction.ACTION_FIRMWARE_UPDATE.value -> {
                    // A firmware push reads only the group id; its types are 2 and, with a group
                    // id, 1.
                    groupId = intent.getStringExtra("groupId") ?: ""
                    actionTypes.add(2)
                    if (groupId.isNotEmpty()) {
                        actionTypes.add(1)
                    }
                }

                PushNotificationsAction.ACTION_VIEW_SYSTEM.value -> {
                    actionTypes.add(1)
                }

                PushNotificationsAction.ACTION_SERVICE_PARTNER_APPROVAL.value -> {
                    // Invitation token
                    val token = intent.getStringExtra("token") ?: ""
                    // The invitation token is stored before the dialog offers type 3.
                    servicePartnerApprovalManager.setInvitationToken(token)
                    actionTypes.add(3)
                }
            }

            // Without messageText no dialog is shown and the types are dropped. The model carries
            // the types to the dialog, and handlePushAction maps the same numbers.
            if (intent.hasExtra("messageText")) {
                val mDialog = PushNotificationsFragment()
                val bundle = Bundle()
                val pushNotificationsModel = PushNotificationsModel(intent.getStringExtra(
                    "messageText")!!,actionTypes)
                bundle.putParcelable("pushNotificationsModelKey", pushNotificationsModel)
                mDialog.arguments = bundle
                mDialog.isCancelable = false
                mDialog.show(supportFragmentManager, null)
            }
            intent.putExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, false)
        }
    }

    /**
     * Returning true always marks the tapped item as selected, even when the save prompt blocks
     * the navigation.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (!alertToSaveSchedule()) {
            onNavigationItemReselected(item)
        }
        return true
    }

    /**
     * Also called directly for reselection, where no save prompt has run yet.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        hideSystemListDropdown()
        // Ignore taps while there is no current destination
        if (Navigation.findNavController(this, R.id.mainContainer).currentDestination == null)
            return

        when (item.itemId) {
            R.id.home -> {
                val navController = Navigation.findNavController(this, R.id.mainContainer)
                getCurrentSelectedFragment()?.let {
                    navigateToTilesFragmentIfNeeded(
                        it,
                        navController
                    )
                }
            }
            R.id.schedule -> {
                // The schedule tab opens the hamburger menu unless the scheduling sheet is on
                // screen.
                if (scheduleMenu?.dialog?.isShowing != true) {
                    showMenu(hamburgerMenu)
                }
            }
            R.id.settings -> {
                if (!alertToSaveSchedule()) {
                    // Only an id equal to the empty string makes the item non-checkable; a null
                    // group id value goes on to the access checks.
                    if (mGroupManager.groupId.value?.content == "") {
                        item.isCheckable = false
                    } else {
                        // Checks in order: edit rights, then settings subscription, then online
                        // state, showing the first failing message. Example: no subscription while
                        // offline shows only the subscription message.
                        if (accessManager.canEditProducts.value != true) {
                            showInfo(
                                getString(R.string.common_no_access_message)
                            )
                        } else if (accessManager.isSettingsSubscription.value != true) {
                            showInfo(
                                getString(R.string.subscription_required)
                            )
                        } else if (!mGroupManager.online.value!!) {
                            showInfo(getString(R.string.common_device_offline_error))
                        } else if (hamburgerMenu.dialog?.isShowing != true) {
                            // Shown only while the hamburger menu is closed, and only once
                            // scheduleMenu has been chosen.
                            scheduleMenu?.let {
                                showMenu(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the alarm id, device id and group id of a push notification from the intent.
     */
    private fun handleAlarmDetailIntentAction() {
        // Missing extras become empty strings, which handlePushAction and investigateIntent treat
        // as no group.
        notificationId = intent.getStringExtra("alarmGuid") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
    }

    /**
     * Restarts the version check on every resume: 14400000 ms is four hours and the first run is
     * immediate; the Timer thread posts the fetch to the UI thread.
     */
    public override fun onResume() {
        super.onResume()
        checkAppVersionTask?.cancel()
        checkAppVersionTask = null
        // Checks the app version now and every four hours
        appVersionTimer?.cancel()
        appVersionTimer = Timer("AppVersionTask", false)
        checkAppVersionTask =
            appVersionTimer!!
                .schedule(0L, 14400000L) {
                    runOnUiThread { appVersionService.fetchAppVersion(false) }
                }

        val device = mDevice
        // A new device not yet in any group opens system creation, whose OK result under 1997
        // refetches systems; the device is consumed either way.
        if (device != null && !device.isPresentInGroup) {
            val createSystemIntent = Intent(router.activity, CreateSystemActivity::class.java)
            createSystemIntent.putExtra("device", device)
            router.activity.startActivityForResult(createSystemIntent, 1997)
            mDevice = null
        } else {
            (device?.groupId ?: mGroupManager.groupId.value?.content)?.let { groupId ->
                mGroupManager.updateCurrentGroupId(groupId, null, true)
            }
            mDevice = null
        }
        // The profile is fetched in full after an initial-fetch launch and only updated on other
        // resumes.
        if (initialFetch) {
            userService.fetchUserProfile()
            initialFetch = false
        } else {
            userService.updateUser()
        }
        // LiveData sends the latest list to a newly added observer, so each resume re-applies the
        // list and selection.
        mViewModel?.systemsListObservable?.observe(this@MainActivity, systemsListObserver)
        appUpdateManager.addSuccessListener()
        // Re-applies toolbar state, since the fragment may have changed while paused.
        onBackStackChanged()
    }

    /**
     * Cancels every pending task and drops the timer, so nothing fires in the background; the next
     * onResume builds a new timer.
     */
    public override fun onPause() {
        super.onPause()
        delayTask?.cancel()
        delayTask = null
        checkAppVersionTask?.cancel()
        checkAppVersionTask = null
        appVersionTimer?.cancel()
        appVersionTimer = null
        mViewModel?.systemsListObservable?.removeObserver(systemsListObserver)
    }

    /**
     * Returns the launched Job, which callers ignore. Server status, agreements and languages are
     * requested first, then systems or the connection event, and the app version last.
     */
    private fun fetchInitialData(allowRecoveringData: Boolean) = GlobalScope.launch(Dispatchers.Main) {
        with(mViewModel) {
            mainRepository.checkForServerStatus()
            // Get user agreement data
            userAgreementsService.fetchUserAgreements(userManager.getUserId())
            userAgreementsService.fetchLatestAgreements()
            mainRepository.getAvailableLanguages()
            // The first requests run even offline; only the systems fetch checks the
            // network, and otherwise a connection message event is posted.
            if (connectionService.isNetworkAvailable()) {
                // Get system list
                systemsRepository.fetchSystems(allowRecoveringData)
            } else {
                actionObservable.value =
                    Event(MainViewModelEvent.SHOW_CONNECTION_MESSAGE)
            }
        }
        // Outside the with block; it runs whether or not the network check passed.
        appVersionService.fetchAppVersion()
    }

    /**
     * Both agreement sources must have reported, and either terms or policy must be newer than the
     * accepted ones; `or` evaluates both comparisons. Example: latest terms 3 against accepted 2
     * opens the review screen after one second.
     */
    fun checkAgreementData() {
        if (isLatestAgreementDataAvailable && isUserAgreementDataAvailable &&
            ((userManager.getLatestProfileTerms() > userManager.getProfileTerms()) or
                (userManager.getLatestProfilePolicy() > userManager.getProfilePolicy()))
        ) {
            // Cancelling first leaves at most one pending navigation however often the observers
            // fire.
            delayTask?.cancel()
            delayTask = null
            delayTask = Timer("SettingUp", false).schedule(1000L) {
                runOnUiThread {
                    router.navController.navigate(ActionOnlyNavDirections(R.id.actionToTorlaRixFragment))
                }
            }
        }
    }

    /**
     * Reads the alarm extras from the current intent again before acting, so the ids match the
     * intent that produced the dialog.
     */
    override fun handlePushAction(actionType: Int) {
        handleAlarmDetailIntentAction()
        when (actionType) {
            // Opens notifications for the group with the alarm preselected; the last argument is
            // passed as true.
            0 -> {
                // Only notificationId and deviceId identify the alarm; the other fields are placeholders.
                val notificationItem = NotificationItem(
                    alarmId = "",
                    notificationId = notificationId,
                    deviceId = deviceId,
                    header = "",
                    equipName = "",
                    creationDate = "",
                    date = "",
                    description = "",
                    status = true,
                    code = "",
                    archived = false,
                    severity = 0
                )
                // An IllegalStateException from navigation is swallowed and nothing is shown.
                try {
                    router.navController.navigate(
                        NotificationsGraphDirections.actionGlobalNotificationsFragment(
                            groupId,
                            SystemType.CLOUD,
                            notificationItem,
                            true
                        )
                    )
                } catch (e: IllegalStateException) {
                }
            }

            // Switches to the pushed group as online and updates the shown name and theme from the
            // system list.
            1 -> {
                mGroupManager.updateCurrentGroupId(groupId, null, true)
                invalidateSelectedSystemPosition()
            }
            // Opens the device list for a cloud system from wherever the user is.
            2 -> router.navController.navigate(MainGraphDirections.actionToDeviceList(SystemType.CLOUD))
            3 -> {
                //service partner invite
                router.navController.navigate(R.id.actionToServicePartnerApproval, Bundle(), null)
            }
        }
    }

    /**
     * Example: current id "B" with systems [A, B] keeps B; id "C" with [A, B] selects A; id "B"
     * with an empty list shows the add-system label and changes nothing else. A system with no
     * brand id maps to the default theme name, and the theme is checked only when a brand name was
     * found.
     */
    fun invalidateSelectedSystemPosition() {
        // update current system
        var currentBrandName = ""
        val currentGroupId = mGroupManager.groupId.value?.content
        // A stored group id no longer in a listed system (a system left) gives way to the first system.
        if (!currentGroupId.isNullOrEmpty() && (systemsList.isEmpty() || systemsList.any { it.id == currentGroupId })) {
            val group = systemsList.find { it.id == currentGroupId }
            binding.currentSystem.text = group?.name ?: getString(R.string.add_system)
            if (group != null) {
                currentBrandName =
                    if (group.brandId.isNullOrEmpty()) AppThemes.WELMEVIK.themeName else group.brandId
                mGroupManager.updateCurrentGroupId(group.id, group.name, group.online)
            }
        } else if (systemsList.isNotEmpty()) {
            val firstGroup = systemsList.first()
            currentBrandName =
                if (firstGroup.brandId.isNullOrEmpty()) AppThemes.WELMEVIK.themeName else firstGroup.brandId
            binding.currentSystem.text = firstGroup.name
            mGroupManager.updateCurrentGroupId(
                firstGroup.id,
                firstGroup.name,
                firstGroup.online
            )
        }
        if (currentBrandName.isNotEmpty()) {
            changeThemeIfRequired(currentBrandName)
        }
    }

    /**
     * Logs are cleared before discovery starts; 1677 is the request code onActivityResult reads
     * the device from.
     */
    override fun onAddSystemClicked() {
        logsManager.clearLogs()
        toggleSystemList()
        val addSystemIntent = Intent(router.activity, DeviceDiscoveryActivity::class.java)
        router.activity.startActivityForResult(addSystemIntent, 1677)
    }

    /**
     * Only an OK result with a device extra stores mDevice; without the extra, mDevice keeps its
     * value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1677 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("device")) {
                mDevice = data.getParcelableExtra("device")
            }
        } else if (requestCode == 1997 && resultCode == Activity.RESULT_OK) {
            // After system creation, systems are refetched when online, otherwise the connection
            // message event is posted.
            if (mViewModel.connectionService.isNetworkAvailable()) {
                mViewModel.systemsRepository.fetchSystems(true)
            } else {
                mViewModel.actionObservable.value = Event(MainViewModelEvent.SHOW_CONNECTION_MESSAGE)
            }
        } else if (requestCode == 1111 && resultCode != Activity.RESULT_OK) {
            // In-App update failed check again
            appUpdateManager.checkForAppUpdate(true, listener)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A fragment that was never shown has no dialog, so it is shown at once; an open dialog is not
     * shown a second time.
     */
    private fun showMenu(fragment: BottomSheetDialogFragment) {
        fragment.dialog?.let { dialog ->
            if (!dialog.isShowing) {
                fragment.show(supportFragmentManager, null)
            }
        } ?: run {
            fragment.show(supportFragmentManager, null)
        }
    }

    /**
     * The theme changes only when the user has not picked one and the stored theme differs from
     * the brand's. Example: stored default theme, brand maps to another theme, no preference: save
     * it, set it and recreate. An unknown stored id counts as the default theme.
     */
    fun changeThemeIfRequired(groupBrandName: String) {
        val updatedTheme = themeManager.getThemeByName(groupBrandName)
        val isUserPreferredTheme = mGroupManager.isUserPreferredTheme
        val currentGroupThemeId = mGroupManager.currentTheme.value ?: -1
        val currentGroupTheme = AppThemes.values().find { it.themeId == currentGroupThemeId }
            ?: AppThemes.WELMEVIK
        val shouldChangeTheme =
            !isUserPreferredTheme && currentGroupTheme != themeManager.getThemeByName(
                groupBrandName
            )
        if (shouldChangeTheme) {
            mGroupManager.saveCurrentTheme(updatedTheme.themeId)
            setAppropriateTheme()
            recreate()
        }
    }

    /**
     * Inflates a fresh graph on each call and replaces the current one, which clears the back
     * stack to the new start destination.
     */
    private fun setStartDestinationFragment(startDestinationId: Int) {
        val navController = Navigation.findNavController(this, R.id.mainContainer)
        val graph = navController.navInflater.inflate(R.navigation.main_graph)
        graph.setStartDestination(startDestinationId)
        // initial_fetch is read only from launches that are not push notifications; a push intent
        // keeps the current flag.
        if (intent.extras != null && !intent.hasExtra(
                PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value
            )
        ) {
            initialFetch = intent.extras!!.getBoolean("initial_fetch")
        }
        if (initialFetch) {
            userService.fetchUserProfile()
            initialFetch = false
        }

        navController.setGraph(graph, null)
    }

    /**
     * Returns true when the save prompt was shown, telling the caller to stop its navigation.
     */
    private fun alertToSaveSchedule(): Boolean {
        if (hasUnsavedSchedule && (getCurrentSelectedFragment()?.javaClass == WeekSchedulePagerFragment::class.java)) {
            val fragment =
                getCurrentSelectedFragment() as WeekSchedulePagerFragment
            fragment.showConfirmationToSaveData()
            return true
        }
        return false
    }

    /**
     * With unsaved schedule changes the schedule screen asks to save, while any other screen pops
     * back to tiles and refetches after 500 ms. Without unsaved changes only screens other than
     * tiles and add-system reset to parentFragment and refetch at once.
     */
    private fun navigateToTilesFragmentIfNeeded(
        currentFragment: Fragment,
        navController: NavController
    ) {
        val currentFragmentClass = currentFragment.javaClass
        if (hasUnsavedSchedule) {
            if (currentFragmentClass == WeekSchedulePagerFragment::class.java) {
                (currentFragment as WeekSchedulePagerFragment).showConfirmationToSaveData()
            } else {
                router.navController.popBackStack(R.id.tilesFragment, false)
                val popUpDelay = 500L
                Timer("Popped Up", false).schedule(popUpDelay) {
                    runOnUiThread {
                        fetchInitialData(allowRecoveringData = true)
                    }
                }
            }
        } else if (currentFragmentClass != TilesFragment::class.java &&
            currentFragmentClass != AddSystemFragment::class.java
        ) {
            // Inclusive popUpTo removes the old parentFragment entry, so the stack holds one fresh
            // copy.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.parentFragment, true).build()
            navController.navigate(R.id.parentFragment, null, navOptions)
            fetchInitialData(allowRecoveringData = true)
        }
    }

    /**
     * Pull-to-refresh reloads the same data as startup, with data recovery allowed.
     */
    override fun onPullToRefresh() = fetchInitialData(allowRecoveringData = true)

    /**
     * Resolves the ViewModel factory from Kodein and obtains the ViewModel from the activity's
     * ViewModelProvider; an instance already stored for this activity is returned.
     */
    private fun <T : ViewModel> getViewModelFor(modelClass: Class<T>): T =
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())[modelClass]

    /**
     * The fragment shown in the NavHostFragment [containerId]; throws IndexOutOfBoundsException
     * while it holds none.
     */
    private fun getCurrentFragment(activity: AppCompatActivity, containerId: Int): Fragment =
        activity.supportFragmentManager.findFragmentById(containerId)!!.childFragmentManager.fragments[0]

    /**
     * Forwards analytics events from fragments unchanged to App Center.
     */
    override fun handleAppCenterEvent(event: String, properties: HashMap<String, String>) {
        Analytics.trackEvent(event, properties)
    }

    /**
     * Push registration starts only after every requested permission is granted.
     */
    override fun allPermissionsGranted() {
        notificationHandler.registerPushNotification()
    }

    override fun showPermissionsRationale() {
    }

    override fun launchPermissionsManually() {
    }
}
