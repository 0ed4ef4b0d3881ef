/*
 * Fetches and updates a device's schedule modes, mode configuration and override status through
 * INetworkService, and publishes the results as LiveData. Each public call launches a GlobalScope
 * coroutine on the IO dispatcher and reports back with postValue, so callers observe
 * availableModes, availableModeConfig, scheduleModeStatus and networkState instead of getting
 * return values. networkState is shared by every operation, so its latest value may come from any
 * of them. The config and status fetches remember the last device id and skip repeat requests
 * unless told otherwise; both skip checks also require that a config fetch has stored its Job.
 */
package com.welmevik.scheduling.schedulemode.modes.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.consumer.R
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionProps
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ScheduleModeRepository(
    val networkService: INetworkService,
    val appContext: Context
) : IScheduleModeRepository {

    /**
     * Assigned by each fetchScheduleModeConfig call that passes its skip check and read only
     * through isInitialized, so it records whether any config fetch has started.
     */
    private lateinit var job: Job
    protected val mAvailableModes: MutableLiveData<ArrayList<ScheduleModesResponse>?> =
        MutableLiveData()
    override val availableModes: LiveData<ArrayList<ScheduleModesResponse>?>
        get() = mAvailableModes

    protected val mScheduleModeStatus: MutableLiveData<ScheduleModeStatusResponse?> =
        MutableLiveData()

    override val scheduleModeStatus: LiveData<ScheduleModeStatusResponse?>
        get() = mScheduleModeStatus

    protected val mAvailableModesConfig: MutableLiveData<ScheduleConfigProps?> =
        MutableLiveData()
    override val availableModeConfig: LiveData<ScheduleConfigProps?>
        get() = mAvailableModesConfig

    /**
     * Shared progress and result channel: operations post LOADING, FETCH_SUCCESS,
     * CREATION_SUCCESS, ERROR, ERROR_OVERRIDING or ERROR_MODE_DELETE here.
     */
    protected val mNetworkState = MutableLiveData<ScheduleModeStates?>()
    override val networkState: LiveData<ScheduleModeStates?> get() = mNetworkState

    /**
     * Not used by config fetches; each fetch builds its own list for ScheduleConfigProps.
     */
    private val updateList = arrayListOf<ISettingDetail>()
    /**
     * Written before the request starts, so it names the requested device while the fetch is in
     * flight, and also after the fetch fails.
     */
    private val mDeviceIdConfig = MutableLiveData<String?>()

    override val deviceIdConfig: LiveData<String?> get() = mDeviceIdConfig

    /**
     * Plain field written on the caller's thread and read only by the skip check in
     * fetchScheduleOverrideStatus.
     */
    private var mDeviceIdStatus: String? = ""

    override fun fetchScheduleModeConfig(deviceId: String, forceFromServer: Boolean) {
        // A repeat call is skipped only when the device id matches, forceFromServer is false and a
        // config job has been started. A failed fetch still records the id, so retrying the same
        // device needs forceFromServer = true.
        if (mDeviceIdConfig.value == deviceId && !forceFromServer && ::job.isInitialized) {
            return
        }
        // Setting value directly instead of posting it means this method must be called on the
        // main thread, as LiveData requires.
        mDeviceIdConfig.value = deviceId

        // Kept as the latest config fetch.
        job = GlobalScope.launch(Dispatchers.IO) {
            withContext(context = Dispatchers.IO) {
                // runBlocking holds this IO thread until the nested async request and the mapping
                // below have finished.
                runBlocking(context = coroutineContext) {
                    val scheduleConfigResponse: Deferred<NetworkRequestResult<ScheduleConfigResponse?>> =
                        async {
                            networkService.fetchScheduleConfigAsync(deviceId)
                        }

                    // Only Success publishes a config and only Error posts ERROR; any other result
                    // kind publishes nothing. This fetch never posts LOADING or a success state.
                    when (scheduleConfigResponse.await()) {
                        is NetworkRequestResult.Success -> {
                            // Awaiting the completed Deferred again returns the same result
                            // without a second request. The cast is needed because the when
                            // subject is not bound to a variable.
                            val configResponse =
                                (scheduleConfigResponse.await() as NetworkRequestResult.Success<ScheduleConfigResponse?>)
                            runBlocking {
                                // A Success whose data is null posts ERROR, and the config is not
                                // published.
                                val configuration = configResponse.data ?: run {
                                    mNetworkState.postValue(ScheduleModeStates.ERROR)
                                    // Leaves only the inner runBlocking block, so
                                    // availableModeConfig keeps its previous value.
                                    return@runBlocking
                                }
                                // This local list shadows the updateList field. A new list is
                                // built on each fetch, so an earlier published ScheduleConfigProps
                                // keeps its own list.
                                val updateList = arrayListOf<ISettingDetail>()
                                configuration.apply {
                                    updateList.clear()
                                    // One ModeSettingConfig per server setting, in server order.
                                    // For example, a setting whose enumValue has three entries
                                    // becomes a config whose option group holds three options,
                                    // each carrying that setting's settingId.
                                    modeSettings.forEach { list ->
                                        val optionProps = arrayListOf<SettingDetailOptionProps>()

                                        // If enumValue is null, the option group gets an empty
                                        // list.
                                        list.enumValue?.forEach {
                                            optionProps.add(
                                                SettingDetailOptionProps(
                                                    name = it.text,
                                                    settingId = list.settingId,
                                                    value = it.value,
                                                    iconId = it.iconId
                                                )
                                            )
                                        }

                                        // Each entry starts collapsed with no rotation, and its
                                        // option group's selected value is the setting's
                                        // defaultValue.
                                        updateList.add(
                                            ModeSettingConfig(
                                                settingId = list.settingId,
                                                type = list.type,
                                                name = list.name,
                                                minValue = list.minValue,
                                                maxValue = list.maxValue,
                                                defaultValue = list.defaultValue,
                                                stepValue = list.stepValue,
                                                scaleValue = list.scaleValue,
                                                decimalsNumber = list.decimalsNumber,
                                                unit = list.unit,
                                                enumValue = SettingDetailOptionGroupProps(
                                                    list = optionProps,
                                                    name = list.name,
                                                    settingId = list.settingId,
                                                    value = list.defaultValue
                                                ),
                                                isExpanded = false,
                                                imageRotation = 0
                                            )
                                        )
                                    }
                                }

                                // The server flags and limits are copied one for one; only
                                // modeISettings is replaced by the mapped list.
                                mAvailableModesConfig.postValue(
                                    ScheduleConfigProps(
                                        allowEmpty = configuration.allowEmpty,
                                        allowRename = configuration.allowRename,
                                        allowUnscheduled = configuration.allowUnscheduled,
                                        overrideAvailable = configuration.overrideAvailable,
                                        vacationAvailable = configuration.vacationAvailable,
                                        weeklyAvailable = configuration.weeklyAvailable,
                                        weekFormatAvailable = configuration.weekFormatAvailable,
                                        stopTimeAvailable = configuration.stopTimeAvailable,
                                        eventDisableAvailable = configuration.eventDisableAvailable,
                                        minNumModes = configuration.minNumModes,
                                        maxNumModes = configuration.maxNumModes,
                                        maxNumEvents = configuration.maxNumEvents,
                                        maxNumVacations = configuration.maxNumVacations,
                                        numWeekly = configuration.numWeekly,
                                        forceAllModeSettings = configuration.forceAllModeSettings,
                                        modeISettings = updateList,
                                        vacationTimeAvailable = configuration.vacationTimeAvailable,
                                        vacationDisableAvailable = configuration.vacationDisableAvailable,
                                        namedVacations = configuration.namedVacations
                                    )
                                )
                            }
                        }
                        is NetworkRequestResult.Error -> {
                            // Only ERROR is posted, so availableModeConfig keeps whatever value it
                            // had before.
                            mNetworkState.postValue(ScheduleModeStates.ERROR)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun fetchScheduleModes(
        deviceId: String,
        isUnscheduleModeEnable: Boolean
    ) {
        // postValue keeps only the latest pending value, so if the request finishes quickly,
        // observers may see FETCH_SUCCESS or ERROR without ever seeing LOADING.
        mNetworkState.postValue(ScheduleModeStates.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val response = networkService.fetchScheduleModesAsync(deviceId)
            if (response is NetworkRequestResult.Success) {
                // adding unscheduled default mode
                val availableList = ArrayList<ScheduleModesResponse>(response.data)
                if (isUnscheduleModeEnable) {
                    val defaultUnscheduledMode = ScheduleModesResponse(
                        modeId = 0,
                        name = appContext.getString(R.string.un_scheduled),
                        settings = arrayListOf()
                    )
                    // The synthetic mode goes first with modeId 0. For example, a server list [A,
                    // B] becomes [Unscheduled, A, B].
                    availableList.add(0, defaultUnscheduledMode)
                }
                // The modes are posted before FETCH_SUCCESS, so an observer reacting to the state
                // can already read them from availableModes.
                mAvailableModes.postValue(availableList)
                mNetworkState.postValue(ScheduleModeStates.FETCH_SUCCESS)
            } else if (response is NetworkRequestResult.Error) {
                mNetworkState.postValue(ScheduleModeStates.ERROR)
            }
        }
    }

    override fun fetchScheduleOverrideStatus(
        deviceId: String,
        isResume: Boolean,
        isFirst: Boolean,
    ) {
        // Any of isResume or isFirst forces a request. Without either, a repeat request for the
        // same device is skipped only once a config fetch has started.
        if (mDeviceIdStatus == deviceId && !isResume && !isFirst && ::job.isInitialized) {
            return
        }
        mDeviceIdStatus = deviceId

        GlobalScope.launch(Dispatchers.IO) {
            when (val statusResponse = networkService.fetchScheduleModeStatus(deviceId)) {
                is NetworkRequestResult.Success -> {
                    // A successful status is published even if its data is null. networkState is
                    // left untouched, so LOADING is not cleared here.
                    mScheduleModeStatus.postValue(statusResponse.data)
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ScheduleModeStates.ERROR)
                }
                else -> Unit
            }
        }
    }

    override fun setOverrideMode(deviceId: String, overrideMode: ScheduleOverrideRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            // A success with or without a body posts CREATION_SUCCESS. A failure posts
            // ERROR_OVERRIDING, so observers can tell a failed override apart from other errors.
            when (networkService.setScheduleOverrideMode(deviceId, overrideMode)) {
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(ScheduleModeStates.CREATION_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mNetworkState.postValue(ScheduleModeStates.ERROR_OVERRIDING)
                }
                else -> Unit
            }
        }
    }

    override fun setScheduleModeConfig(
        deviceId: String,
        modeConfiguration: ArrayList<ScheduleModesResponse>,
        isAdd: Boolean
    ) {
        // Sets the value directly, so this must run on the main thread. LOADING is therefore
        // visible at once, before the request starts.
        mNetworkState.value = ScheduleModeStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The whole mode list is sent in one request, so additions and deletions both go
            // through this call.
            when (networkService.setScheduleModesAsync(deviceId, modeConfiguration)) {
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(ScheduleModeStates.CREATION_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    // isAdd only chooses which error is reported: ERROR for an addition,
                    // ERROR_MODE_DELETE otherwise.
                    if (isAdd) {
                        mNetworkState.postValue(ScheduleModeStates.ERROR)
                    } else {
                        mNetworkState.postValue(ScheduleModeStates.ERROR_MODE_DELETE)
                    }
                }
                else -> Unit
            }
        }
    }
}
