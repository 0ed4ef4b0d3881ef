/*
 * Connects a device menu screen to its repository. Repository LiveData streams are exposed to the
 * view, and repository state changes become loader and refresh flags plus one-off events on
 * deviceMenuMediator. User edits arrive through the click-listener callbacks, which check the
 * network, record the new value in cachedPointsValue and forward it to the repository. The rows
 * stream reapplies those cached values onto each row list the repository delivers, so edited
 * controls keep the user's value. mSystemType and demoAccessChecker are lateinit and must be
 * assigned before onEventPressed is called.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.repository.IDeviceMenuRepository
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent.*
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

class DeviceMenuViewModel(
    val repository: IDeviceMenuRepository,
    private val connectionService: IConnectionService,
    private val accessManager: IAccessManager,
    private val groupManager: IGroupPrefManager
) : ViewModel(), IDeviceMenuViewModel, IClickListener {
    /**
     * Only onEventPressed reads this; the value CLOUD turns on the access and subscription gates
     * there.
     */
    lateinit var mSystemType: SystemType

    val menuHelpText: LiveData<Text> =
        repository.menuTextHelp

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    private val mRefreshVisibility = MutableLiveData<Boolean>()
    /**
     * Exposed as the mutable instance, so the view can set it directly; the LOADING_FINISH, ERROR
     * and ERROR_UPDATING states reset it to false.
     */
    override val showRefreshProgress: MutableLiveData<Boolean> = mRefreshVisibility

    override val canInteractWithPage: LiveData<Boolean> = repository.canInteractWithPage

    lateinit var demoAccessChecker: IAccessChecker

    /**
     * Carries both the repository-driven events added in init and the events raised by user
     * callbacks; its repository source is observed only while this mediator has an active
     * observer.
     */
    val deviceMenuMediator: MediatorLiveData<Event<DeviceMenuViewModelEvent>> = MediatorLiveData()

    val screenTitle: LiveData<String> =
        repository.screenTitle

    val menuNumber: LiveData<String> =
        repository.menuNumber

    // Applies locally changed values from the cache onto the rows delivered by the repository.
    val rows: LiveData<*> =
        Transformations.map(repository.rows) { rowsData ->
            val rows = rowsData as ArrayList<Any?>
            // Props objects are changed in place and the same list is returned, so a row takes its
            // value from the cache whenever its parameter id is a key. For example, a cache entry
            // 42 -> "1" checks a BooleanProps with id 42, and 7 -> "15" sets a NumericalProps
            // currentValue to 15. The mapping runs only once the result is observed, after
            // construction, so it can read cachedPointsValue declared below.
            rows.forEach { obj ->
                if (obj is OptionGroupProps) {
                    // Each option in a group is matched on its own id, and the cached value goes
                    // into its defaultValue rather than a current value.
                    obj.list.forEach { props ->
                        cachedPointsValue.value?.let { hashMap ->
                            val key = hashMap.keys.firstOrNull { l ->
                                l == props.parameterId
                            }
                            key?.let {
                                props.defaultValue =
                                    (cachedPointsValue.value!![key]?.value?.toInt())!!
                            }
                        }
                    }
                }
                if (obj is NumericalProps) {
                    cachedPointsValue.value?.let { hashMap ->
                        val key = hashMap.keys.firstOrNull { l ->
                            l == obj.parameterId
                        }
                        key?.let {
                            obj.currentValue =
                                (cachedPointsValue.value!![key]?.value?.toInt())!!
                        }
                    }
                }
                if (obj is BooleanProps) {
                    cachedPointsValue.value?.let { hashMap ->
                        val key = hashMap.keys.firstOrNull { l ->
                            l == obj.parameterId
                        }
                        key?.let {
                            // Only the value 1 counts as checked, matching the "1" or "0" that
                            // onSwitchPressed stores.
                            obj.checked = cachedPointsValue.value!![key]!!.value.toLong() == 1L
                        }
                    }
                }
            }
            rows
        }

    // Values set by the user, keyed by parameter id.
    val cachedPointsValue: MutableLiveData<HashMap<Long, RawParameters>> =
        MutableLiveData<HashMap<Long, RawParameters>>().apply {
            // Starts empty, so until the first edit the rows mapping finds no keys and leaves
            // repository values as delivered.
            value = hashMapOf()
        }

    val currentTextProps = MutableLiveData<TextSettingsProps?>()

    val isDataAvailable = repository.isMenuAvailable
    val hasSimplifiedMenu = repository.hasSimplifiedMenu
    /**
     * This is the repository's own instance, so nulling it in the edit callbacks also clears it
     * for the repository.
     */
    val haystackEntity: MutableLiveData<List<HaystackEntityModel>?> = repository.haystackEntity
    val sendToGroupProps = MutableLiveData<SendToGroupGroupProps?>()
    /**
     * Set by onScannerClick before SHOW_QR is posted, so it is current when that event is handled.
     */
    var currentDeviceHelper: String = ""

    private val mLinkMenuId = MutableLiveData<Event<Long?>>()
    val linkMenuId: LiveData<Event<Long?>> = mLinkMenuId

    init {
        // LOADING_FINISH, ERROR and ERROR_UPDATING all hide both the loader and the refresh
        // indicator, and the two error states also emit a message event. Any state not listed has
        // no effect.
        deviceMenuMediator.addSource(repository.repositoryStatesStates) { repositoryState ->
            when (repositoryState) {
                DeviceMenuRepositoryState.LOADING -> mLoaderVisibility.postValue(true)
                DeviceMenuRepositoryState.LOADING_FINISH -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                }
                DeviceMenuRepositoryState.ERROR -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                    deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_ERROR_MESSAGE))
                }
                DeviceMenuRepositoryState.ERROR_UPDATING -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                    deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_ERROR_UPDATING_MESSAGE))
                }
                DeviceMenuRepositoryState.DATA_CHANGED -> deviceMenuMediator.postValue(
                    Event(
                        DeviceMenuViewModelEvent.REFRESH_CHAINS
                    )
                )
                DeviceMenuRepositoryState.DEVICE_DISCONNECTED -> deviceMenuMediator.postValue(
                    Event(DeviceMenuViewModelEvent.SHOW_DEVICE_DISCONNECTED)
                )
                else -> {}
            }
        }
    }

    override fun hideKeyboard() {
        deviceMenuMediator.postValue(Event(ACTION_HIDE_KEYBOARD))
    }

    /**
     * True when the current theme id from groupManager equals any one of three AppThemes ids.
     */
    override fun isNibeBrand(): Boolean {
        return groupManager.currentTheme.value == AppThemes.NIBE.themeId ||
                groupManager.currentTheme.value == AppThemes.NIBEF.themeId ||
                groupManager.currentTheme.value == AppThemes.NIBE_UNIVERSAL.themeId
    }

    override fun fetchDateTimeUpdates() {
        if (connectionService.isNetworkAvailable().not()) {
            // This assigns value rather than posting it, so this method, and every callback that
            // does the same, must run on the main thread.
            deviceMenuMediator.value = Event(SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        repository.fetchDateTimeUpdates()
    }

    fun fetchMenuItems(
        haystackEntity: List<HaystackEntityModel>?,
        selectedMenuNumber: String,
        lastMenuNumber: Long
    ) {
        if (connectionService.isNetworkAvailable().not())
            // Posts the no-connection event and returns early, so no fetch starts while offline.
            return deviceMenuMediator.postValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        repository.fetchMenu(
            haystackEntity,
            selectedMenuNumber,
            lastMenuNumber,
            false
        )
    }

    override fun onTextSettingChanged(parameterId: Long, text: String, clearHaystackEntity: Boolean) {
        if (connectionService.isNetworkAvailable().not()) {
            deviceMenuMediator.value = Event(SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        // The map is changed in place without assigning a new value, so observers of
        // cachedPointsValue are not notified. The stored value is applied only when the repository
        // next emits rows. Text values are kept with an empty unit.
        cachedPointsValue.value?.put(parameterId, RawParameters(text, ""))
        repository.changeParameterValue(
            parameterId,
            RawParameters(text, ""),
            true
        )
        if(clearHaystackEntity) {
            haystackEntity.value = null
        }
    }

    override fun onSwitchPressed(parameterId: Long, isChecked: Boolean, clearHaystackEntity: Boolean) {
        if (connectionService.isNetworkAvailable().not()) {
            deviceMenuMediator.value = Event(SHOW_NO_CONNECTION_MESSAGE)
            return
        }

        // Encodes the switch as "1" or "0", the same form that the rows mapping reads back as
        // checked.
        val paramValue = if (isChecked) {
            1
        } else {
            0
        }.toString()

        cachedPointsValue.value?.put(
            parameterId,
            RawParameters(paramValue, "")
        )

        repository.changeParameterValue(
            parameterId,
            RawParameters(paramValue, ""), true
        )

        if(clearHaystackEntity) {
            haystackEntity.value = null
        }
    }

    override fun onOptionsSelected(
        parameterId: Long,
        newValue: Int,
        rawUnit: String,
        clearHaystackEntity: Boolean
    ) {
        if (connectionService.isNetworkAvailable().not()) {
            deviceMenuMediator.value = Event(SHOW_NO_CONNECTION_MESSAGE)
            return
        }

        // Unlike the text and switch callbacks, this keeps the option's unit together with the
        // value.
        cachedPointsValue.value?.put(
            parameterId,
            RawParameters(newValue.toString(), rawUnit)
        )

        repository.changeParameterValue(
            parameterId,
            RawParameters(newValue.toString(), rawUnit),
            true
        )
        if(clearHaystackEntity) {
            haystackEntity.value = null
        }
    }

    override fun onScannerClick(helperText: String) {
        currentDeviceHelper = helperText
        // currentDeviceHelper is assigned before the event is posted, so the handler sees the new
        // helper text.
        deviceMenuMediator.postValue(Event(SHOW_QR))
    }

    override fun onSendToGroupClick(props: SendToGroupGroupProps?) {
        // sendToGroupProps is set synchronously, before the event is posted, so it already holds
        // the new props when the event is handled.
        sendToGroupProps.value = props
        deviceMenuMediator.postValue(Event(ACTION_SEND_TO_GROUP))
    }

    override fun showNoSubscription() {
        deviceMenuMediator.value = Event(SHOW_NO_SUBSCRIPTION)
    }

    override fun showNoAccess() {
        deviceMenuMediator.value = Event(SHOW_NO_ACCESS)
    }

    override fun onLinkPressed(linkMenuId: Long) {
        mLinkMenuId.postValue(Event(linkMenuId))
    }

    override fun onHelpClick() {
        deviceMenuMediator.postValue(Event(SHOW_HELP))
    }

    override fun onEventPressed(eventId: Long) {
        // The checks run in a fixed order: edit permission, then subscription, then network. The
        // first two block the event only when mSystemType is CLOUD.
        if (accessManager.canEditProducts.value!!.not()) {
            if (mSystemType == SystemType.CLOUD) {
                showNoAccess()
                return
            }
        }
        if (accessManager.isSettingsSubscription.value != true) {
            if(mSystemType == SystemType.CLOUD) {
                showNoSubscription()
                return
            }
        }
        if (connectionService.isNetworkAvailable().not()) {
            deviceMenuMediator.value = Event(SHOW_NO_CONNECTION_MESSAGE)
            return
        }

        // The event action reaches the repository only through the callback handed to the demo
        // access checker; nothing is passed for the last argument.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.DEVICE_SETTINGS,
            FeatureAccessType.ACCESS_FULL,
            { repository.sendEventAction(eventId) },
            null
        )
    }

    override fun updateDateTime(modelProps: DateTimeUpdateModel) {
        if (connectionService.isNetworkAvailable().not()) {
            deviceMenuMediator.value = Event(
                SHOW_NO_CONNECTION_MESSAGE
            )
            return
        }
        repository.updateDateTime(modelProps)
    }
}
