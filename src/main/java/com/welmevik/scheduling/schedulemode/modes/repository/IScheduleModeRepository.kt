package com.welmevik.scheduling.schedulemode.modes.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModesResponse

/**
 * Calls return nothing. Results and progress are published through the LiveData fields below,
 * which callers observe.
 */
public interface IScheduleModeRepository {
    public fun setOverrideMode(deviceId: String, scheduleOverrideRequest: ScheduleOverrideRequest)
    public fun setScheduleModeConfig(deviceId: String, modes: ArrayList<ScheduleModesResponse>, mappingFromTable: Boolean)
    public fun fetchScheduleModeConfig(id: String, mappingFromTable: Boolean)
    public fun fetchScheduleOverrideStatus(id: String, isScheduleEnabled: Boolean, mappingFromTable: Boolean)
    public fun fetchScheduleModes(deviceId: String, mappingFromTable: Boolean)
    public val deviceIdConfig: MutableLiveData<String>
    public val scheduleModeStatus: MutableLiveData<Pair<Boolean, Int?>>
    public val availableModeConfig: MutableLiveData<ArrayList<ScheduleModesResponse>?>
    public val availableModes: MutableLiveData<ArrayList<ScheduleModesResponse>?>
    /**
     * Request progress and failures for the calls above.
     */
    public val networkState: MutableLiveData<NetworkState<String>>

}
