/*
 * Declares the notifications data source that view models observe: getters hand out LiveData
 * holders for alert lists, alarm counts and loading state, while the fetch and reset calls take
 * system, device or page ids and return nothing, leaving those holders as the only channel back to
 * callers.
 */
package com.welmevik.notifications.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.SystemType
import com.welmevik.network.model.common.Alert

interface INotificationsRepository {

    fun getActiveNotifications(): MutableLiveData<List<Alert>>

    fun getAllNotifications(): MutableLiveData<List<Alert>>

    fun getTotalAlarms(): MutableLiveData<Int>

    fun getTotalActiveAlarms(): MutableLiveData<Int>

    fun getNetworkRepositoryState(): MutableLiveData<NotificationsRepositoryState>

    fun fetchActiveAlerts(systemId: String)

    fun fetchActiveAlarmsWithPaging(systemId: String, page: Int)

    fun fetchDeviceAlarmsWithPaging(deviceId: String, page: Int)

    fun fetchLocalDeviceAlarms(deviceId: String)

    fun resetNotification(systemType: SystemType, notificationId: String, alarmId: String)
}
