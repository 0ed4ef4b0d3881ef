/*
 * Declares the operations for loading and saving a device's schedule modes, their configuration
 * and their override status. Each method returns nothing, and the LiveData properties are how the
 * interface exposes results and state. Every LiveData is typed nullable, so observers must handle
 * a null value.
 */
package com.welmevik.scheduling.schedulemode.modes.repository

import androidx.lifecycle.LiveData

import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps

public interface IScheduleModeRepository {
    public fun setOverrideMode(deviceId: String, overrideMode: ScheduleOverrideRequest)
    public fun setScheduleModeConfig(deviceId: String, modeConfiguration: ArrayList<ScheduleModesResponse>, isAdd: Boolean)
    public fun fetchScheduleModeConfig(deviceId: String, forceFromServer: Boolean)
    public fun fetchScheduleOverrideStatus(deviceId: String, isResume: Boolean, isFirst: Boolean)
    public fun fetchScheduleModes(deviceId: String, isUnscheduleModeEnable: Boolean)
    public val deviceIdConfig: LiveData<String?>
    public val scheduleModeStatus: LiveData<ScheduleModeStatusResponse?>
    public val availableModeConfig: LiveData<ScheduleConfigProps?>
    public val availableModes: LiveData<ArrayList<ScheduleModesResponse>?>
    public val networkState: LiveData<ScheduleModeStates?>

}
