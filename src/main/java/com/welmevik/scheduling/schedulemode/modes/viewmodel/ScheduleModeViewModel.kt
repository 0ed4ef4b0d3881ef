/*
 * Holds the schedule-mode screen state by turning repository LiveData into streams the UI can
 * observe and sending the user's edits back through the repository. The init block feeds
 * networkStatus from the repository's network state, setting the progress and error-text flags on
 * the way, and rebuilds modeSelectionItemList on each availableModes emission. Setting edits
 * arrive through updateConfigList and collect in currentSettings. setScheduleModeConfig then
 * converts them into ScheduleModeSettings, merges the current mode into the available-modes list
 * or removes it, and passes the whole list to the repository. updateCurrentMode must run before a
 * save, because the save asserts the current id and name are non-null, and each fetch or save
 * posts NO_NETWORK instead of calling the repository when offline.
 */
package com.welmevik.scheduling.schedulemode.modes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.ScheduleModeSettings
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.repository.IScheduleModeRepository
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps

import java.util.ArrayList

class ScheduleModeViewModel(
    val repository: IScheduleModeRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IScheduleModeViewModel {

    /**
     * Scratch list reused by the availableModes mapping in init; only a copy of it is published,
     * so observers never hold this instance.
     */
    private val updatedList: ArrayList<ScheduleModeProps> = arrayListOf()

    // Mutable Live Data Variables
    private val progressVisibility = MutableLiveData<Boolean>()
    private val errorTextVisibility = MutableLiveData<Boolean>()

    private val mCurrentModeId = MutableLiveData<Int>()
    private val currentModeId: MutableLiveData<Int>
        get() = mCurrentModeId

    private val mCurrentModeName = MutableLiveData<String>()
    private val currentModeName: MutableLiveData<String>
        get() = mCurrentModeName

    private val mConfigList = MutableLiveData<ArrayList<ISettingDetail>>()
    private val configList: MutableLiveData<ArrayList<ISettingDetail>>
        get() = mConfigList

    var deviceId: LiveData<String?> = repository.deviceIdConfig

    val availableModes: LiveData<ArrayList<ScheduleModesResponse>?> =
        repository.availableModes

    /**
     * Backing list for configList: updateConfigList mutates it in place and assigns this same
     * instance to configList, so clearing it also empties configList's value.
     */
    val currentSettings = arrayListOf<ISettingDetail>()

    val scheduleModeStatus: LiveData<ScheduleModeStatusResponse?> =
        repository.scheduleModeStatus

    val modeConfigurationList: LiveData<ScheduleConfigProps?> =
        repository.availableModeConfig


    //Live data to observe status and update UI
    private val mNetworkStatus: MediatorLiveData<Event<ScheduleModeStates>> = MediatorLiveData()
    /**
     * Re-emits each repository state wrapped in Event, after the visibility flags have been
     * updated for that state.
     */
    val networkStatus: MediatorLiveData<Event<ScheduleModeStates>>
        get() = mNetworkStatus

    val modeSelectionItemList: MediatorLiveData<ArrayList<ScheduleModeProps>> = MediatorLiveData()

    /** The vacations the vacation screen last listed, for the screens that follow it. */
    var vacationSchedules: List<VacationScheduleProps>? = null

    /**
     * Nothing is returned; when offline, the only effect is a NO_NETWORK event sent with
     * postValue, which may be called from any thread.
     */
    fun fetchAvailableModeConfig(deviceId: String, isRefresh: Boolean) {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchScheduleModeConfig(deviceId, isRefresh)
        } else {
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }
    }

    fun fetchAvailableModes(deviceId: String, isRefresh: Boolean) {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchScheduleModes(deviceId, isRefresh)
        } else {
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }
    }

    fun fetchScheduleOverrideStatus(
        deviceId: String,
        isRefresh: Boolean = false,
        isRefreshOverride: Boolean = false
    ) {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchScheduleOverrideStatus(deviceId, isRefresh, isRefreshOverride)
        } else {
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }
    }

    fun setScheduleModeConfig(deviceId: String, isModeCreation: Boolean) {
        if (connectionService.isNetworkAvailable()) {

            val scheduleSettingList: ArrayList<ScheduleModeSettings> = arrayListOf()

            // If no edit has been made yet, configList has no value and the request carries no
            // settings.
            for (settingConfig in configList.value ?: arrayListOf<ISettingDetail>()) {
                // Only these four detail kinds are converted; any other ISettingDetail is skipped
                // silently.
                when (settingConfig) {
                    is SettingDetailSliderProps -> {
                        scheduleSettingList.add(
                            ScheduleModeSettings(
                                settingId = settingConfig.settingId,
                                value = settingConfig.mSeekValue
                            )
                        )
                    }
                    is SettingDetailPlusMinusProps -> {
                        scheduleSettingList.add(
                            ScheduleModeSettings(
                                settingId = settingConfig.settingId,
                                value = settingConfig.mValue
                            )
                        )
                    }
                    is SettingDetailToggleProps -> {
                        // The toggle value must already be set before saving, because it is
                        // asserted non-null here.
                        scheduleSettingList.add(
                            ScheduleModeSettings(
                                settingId = settingConfig.settingId,
                                value = settingConfig.mToggleValue!!
                            )
                        )
                    }
                    is SettingDetailOptionGroupProps -> {
                        scheduleSettingList.add(
                            ScheduleModeSettings(
                                settingId = settingConfig.settingId,
                                value = settingConfig.value
                            )
                        )
                    }
                }
            }

            // Requires an earlier updateCurrentMode call, since both the id and the name are
            // asserted non-null.
            val modeResponse = ScheduleModesResponse(
                modeId = currentModeId.value!!,
                name = currentModeName.value!!,
                settings = scheduleSettingList
            )

            // Creation edits the repository's list in place without setValue, so
            // modeSelectionItemList is not rebuilt by this change. For example, with modes 1 and 2
            // and a current id of 2, mode 2's name and settings are overwritten; with a current id
            // of 3, a new entry is appended.
            if (isModeCreation) {
                val selectedItem = availableModes.value?.firstOrNull {
                    it.modeId == currentModeId.value
                }
                if (selectedItem != null) {
                    selectedItem.name = currentModeName.value!!
                    selectedItem.settings = scheduleSettingList
                } else {
                    availableModes.value?.add(modeResponse)
                }

            } else {
                // Otherwise the last entry with the current id is removed. For example, with ids
                // [1, 2, 2] and a current id of 2, index 2 goes. If nothing matches or the list is
                // null, itemPos is -1 and nothing is removed.
                val itemPos = availableModes.value?.indexOfLast {
                    modeResponse.modeId == it.modeId
                } ?: -1
                if (itemPos != -1) {
                    availableModes.value?.removeAt(itemPos)
                }
            }

            currentSettings.clear()

            // The full list of modes is sent, not only the edited one, and availableModes must
            // already hold a value.
            repository.setScheduleModeConfig(deviceId, availableModes.value!!, isModeCreation)
        } else {
            mNetworkStatus.postValue(Event(ScheduleModeStates.NO_NETWORK))
        }
    }

    init {
        mNetworkStatus.addSource(repository.networkState) {
            when (it) {
                // LOADING shows progress but leaves the error text as it was; ERROR_OVERRIDING
                // shows the error text but leaves progress as it was; any other state hides both.
                ScheduleModeStates.LOADING -> {
                    progressVisibility.value = true
                }
                ScheduleModeStates.ERROR_OVERRIDING -> {
                    errorTextVisibility.value = true
                }
                else -> {
                    progressVisibility.value = false
                    errorTextVisibility.value = false
                }
            }
            // repository.networkState must not emit null, because the state is asserted non-null
            // before it is wrapped.
            mNetworkStatus.value = Event(it!!)
        }

        // Maps each ScheduleModesResponse and its settings into props for the selection list.
        modeSelectionItemList.addSource(repository.availableModes) {
            updatedList.clear()
            // A null emission yields an empty selection list.
            for (item in it.orEmpty()) {
                val modeSettingProps = arrayListOf<ModeSettingProps>()
                for (settingItem in item.settings) {
                    modeSettingProps.add(
                        ModeSettingProps(
                            settingId = settingItem.settingId, value = settingItem.value
                        )
                    )
                }
                // Every mode starts unselected, so any earlier selection is dropped on each
                // emission.
                updatedList.add(
                    ScheduleModeProps(
                        modeId = item.modeId,
                        name = item.name,
                        settings = modeSettingProps,
                        selected = false
                    )
                )
            }

            // Published as a fresh list so the next emission's clear of updatedList does not
            // change what observers already hold.
            val modeSelectionList = arrayListOf<ScheduleModeProps>()
            modeSelectionList.addAll(updatedList)
            modeSelectionItemList.value = modeSelectionList
        }
    }

    /**
     * Replaces an earlier entry that equals props, as judged by equals, and moves it to the end.
     * For example, [A, B] updated with B' equal to B becomes [A, B']; otherwise props is appended.
     */
    override fun updateConfigList(props: ISettingDetail) {
        if (currentSettings.contains(props)) {
            currentSettings.remove(props)
        }
        currentSettings.add(props)
        // Uses setValue, so callers must be on the main thread.
        configList.value = currentSettings
    }

    /**
     * Sets the id and name that setScheduleModeConfig later reads; must be called on the main
     * thread.
     */
    fun updateCurrentMode(modeName: String, modeId: Int) {
        mCurrentModeId.value = modeId
        mCurrentModeName.value = modeName
    }

    /**
     * Returns the mutable instance, so holders of this interface can also write the flag.
     */
    override fun getProgressVisibility(): MutableLiveData<Boolean> {
        return progressVisibility
    }

    override fun getErrorTextVisibility(): MutableLiveData<Boolean> {
        return errorTextVisibility
    }
}
