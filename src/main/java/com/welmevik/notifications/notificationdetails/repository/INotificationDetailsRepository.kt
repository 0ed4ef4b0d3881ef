/*
 * Declares the alarm details data source. The alarm, aid mode, connection and state are exposed as
 * MutableLiveData, which callers can both observe and write. The five operations return nothing,
 * so within this interface their outcomes show only through those LiveData.
 */
package com.welmevik.notifications.notificationdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.network.model.common.Alert

interface INotificationDetailsRepository {
    val notificationItem: MutableLiveData<Alert>
    val isAidModeActive: MutableLiveData<Boolean>
    val isDeviceConnected: MutableLiveData<Boolean>
    val repositoryState: MutableLiveData<NotificationDetailsRepositoryState>

    fun fetchAlarmDetails(deviceId: String, alarmId: String)
    fun fetchDeviceAidMode(deviceId: String, type: SystemType?)
    fun resetLocalNotification(deviceId: String, alarmId: String)
    fun resetNotification(deviceId: String, alarmId: String)
    fun updateDeviceAidMode(type: SystemType?, deviceId: String, aidMode: String)
}
