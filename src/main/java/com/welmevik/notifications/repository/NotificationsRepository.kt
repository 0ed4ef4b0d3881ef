/*
 * Loads alert and alarm lists, either from the cloud network service or from a locally paired
 * device, and publishes them through LiveData that callers observe. Each fetch or reset first sets
 * LOADING on the caller's thread, then runs its request in a GlobalScope coroutine on the IO
 * dispatcher and reports the outcome back through LiveData. Every operation writes the same
 * mNetworkState, so overlapping calls interleave their states. The paged fetches and the local
 * fetch set their results on the main thread and then post FINISH. Local-device calls first read
 * the persisted device to get its pairing token.
 */
package com.welmevik.notifications.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alarm
import com.welmevik.network.model.common.Alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider,
    private val dateUtil: IDateUtil
) : INotificationsRepository {
    /**
     * Filled by fetchActiveAlerts, fetchDeviceAlarmsWithPaging and fetchLocalDeviceAlarms; each
     * call replaces the list rather than appending to it, so after a paged fetch it holds only the
     * latest page.
     */
    private val mNotifications = MutableLiveData<List<Alert>>()
    override fun getAllNotifications(): MutableLiveData<List<Alert>> = mNotifications

    /**
     * Filled by fetchActiveAlarmsWithPaging and by fetchLocalDeviceAlarms, which writes the same
     * converted alarms here and into mNotifications.
     */
    private val mActiveNotifications = MutableLiveData<List<Alert>>()
    override fun getActiveNotifications(): MutableLiveData<List<Alert>> = mActiveNotifications

    private val mNetworkState = MutableLiveData<NotificationsRepositoryState>()
    override fun getNetworkRepositoryState(): MutableLiveData<NotificationsRepositoryState> = mNetworkState

    private val totalActiveAlarms = MutableLiveData<Int>()
    override fun getTotalActiveAlarms(): MutableLiveData<Int> = totalActiveAlarms

    /**
     * Taken from the response's totalCount rather than the list size, so it can be larger than the
     * 10 items a page returns.
     */
    private val mTotalAlarms = MutableLiveData<Int>()
    override fun getTotalAlarms(): MutableLiveData<Int> = mTotalAlarms

    override fun fetchActiveAlerts(groupId: String) {
        // LiveData.setValue must run on the main thread, so this method and every other fetch or
        // reset here must be called from it.
        mNetworkState.value = NotificationsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchAllActiveAlerts(groupId)
            if (result is NetworkRequestResult.Success) {
                // Unlike the paged fetches, an empty list still reports SUCCESS here and no FINISH
                // follows.
                mNotifications.postValue(ArrayList(result.data))
                mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                // A result that is neither Success nor Error leaves the state at LOADING.
                mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
            }
        }
    }

    override fun fetchActiveAlarmsWithPaging(deviceId: String, pageNo: Int) {
        mNetworkState.value = NotificationsRepositoryState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            // The page size is fixed at 10, and pageNo is passed on unchanged.
            val result = networkService.getActiveAlertsWithPaging(deviceId, pageNo, 10)
            if (result is NetworkRequestResult.Success) {
                withContext(Dispatchers.Main) {
                    // The list is set before the state, so an observer reacting to SUCCESS already
                    // reads the new list.
                    mActiveNotifications.value = ArrayList(result.data.alarmList)
                    // Set here rather than posted, so the FINISH posted below cannot replace it
                    // before it is delivered.
                    if (result.data.alarmList.isEmpty()) {
                        mNetworkState.value = NotificationsRepositoryState.NO_NOTIFICATION_FOUND
                    } else {
                        mNetworkState.value = NotificationsRepositoryState.SUCCESS
                    }
                }

            } else if (result is NetworkRequestResult.Error) {
                withContext(Dispatchers.Main) {
                    mNetworkState.value = NotificationsRepositoryState.ERROR_LOADING
                }
            }
            // Posted after every outcome, including a result that is neither Success nor Error, so
            // observers can always end their loading UI on FINISH.
            mNetworkState.postValue(NotificationsRepositoryState.FINISH)
        }
    }

    override fun fetchDeviceAlarmsWithPaging(deviceId: String, pageNo: Int) {
        mNetworkState.value = NotificationsRepositoryState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.getAlertsWithPaging(deviceId, pageNo, 10)
            if (result is NetworkRequestResult.Success) {
                withContext(Dispatchers.Main) {
                    mTotalAlarms.value = result.data.totalCount
                    // With an empty page, the list is cleared and the state becomes
                    // NO_NOTIFICATION_FOUND rather than SUCCESS.
                    mNotifications.value = ArrayList(result.data.alarmList)
                    // Set here rather than posted, so the FINISH posted below cannot replace it
                    // before it is delivered.
                    if (result.data.alarmList.isEmpty()) {
                        mNetworkState.value = NotificationsRepositoryState.NO_NOTIFICATION_FOUND
                    } else {
                        mNetworkState.value = NotificationsRepositoryState.SUCCESS
                    }
                }

            } else if (result is NetworkRequestResult.Error) {
                withContext(Dispatchers.Main) {
                    mNetworkState.value = NotificationsRepositoryState.ERROR_LOADING
                }
            }
            mNetworkState.postValue(NotificationsRepositoryState.FINISH)
        }
    }

    /**
     * The LOCAL branch deletes notifications on the device using only its pairing token and
     * deviceId. Every other system type resets the single alarm through the network service.
     */
    override fun resetNotification(systemType: SystemType, deviceId: String, alarmId: String) {
        if (systemType == SystemType.LOCAL) {
            mNetworkState.value = NotificationsRepositoryState.LOADING

            GlobalScope.launch(Dispatchers.IO) {
                val persistedDevice = devicePersistence.getDeviceDao().getDevice(
                    deviceId, System.currentTimeMillis()
                )
                // With no pairing token the result is null, and that is reported as
                // ERROR_LOADING.
                val result = persistedDevice?.pairingToken?.let {
                    localService.deleteNotificationsAsync(it, deviceId)
                }
                // The local delete counts either success form as SUCCESS.
                if (result is NetworkRequestResult.SuccessWithoutBody ||
                    (result is NetworkRequestResult.Success)
                ) {
                    mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                } else if (result == null || result is NetworkRequestResult.Error) {
                    mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
                }
            }
        } else {
            mNetworkState.value = NotificationsRepositoryState.LOADING

            GlobalScope.launch(Dispatchers.IO) {
                // Only Success and Error change the state; any other result leaves it at LOADING.
                val result = networkService.resetNotification(deviceId, alarmId)
                if (result is NetworkRequestResult.Success) {
                    mNetworkState.postValue(NotificationsRepositoryState.SUCCESS)
                } else if (result is NetworkRequestResult.Error) {
                    mNetworkState.postValue(NotificationsRepositoryState.ERROR_LOADING)
                }
            }
        }

    }

    override fun fetchLocalDeviceAlarms(deviceId: String) {
        mNetworkState.value = NotificationsRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val persistedDevice = devicePersistence.getDeviceDao().getDevice(
                deviceId, System.currentTimeMillis()
            )
            // Written to the shared localService before the request, so a device that is not found
            // sets its url to null for any later local call too.
            localService.url = persistedDevice?.url
            val result = persistedDevice?.pairingToken?.let {
                localService.fetchStatusAsync(it, deviceId)
            }
            // A missing device or pairing token gives a null result, which matches neither branch,
            // so only LOADING and then FINISH are reported.
            if (result is NetworkRequestResult.Success) {
                withContext(Dispatchers.Main) {
                    val alarmList = result.data.alarmList
                    /**
                     * If there are null values in alarm it means that there might be some exception or
                     * inconsistent data warrant an error state
                     */
                    if (alarmList.none { it.time == null }) {
                        // getAlertList runs twice, so the two LiveData hold separate list
                        // instances instead of sharing one mutable list.
                        mNotifications.value = getAlertList(alarmList, deviceId)
                        mActiveNotifications.value = getAlertList(alarmList, deviceId)
                        mNetworkState.value = NotificationsRepositoryState.SUCCESS
                    } else {
                        mNetworkState.value = NotificationsRepositoryState.ERROR_LOADING
                    }
                }
            } else if (result is NetworkRequestResult.Error) {
                withContext(Dispatchers.Main) {
                    mNetworkState.value = NotificationsRepositoryState.ERROR_LOADING
                }
            }
            mNetworkState.postValue(NotificationsRepositoryState.FINISH)
        }
    }

    /**
     * Builds Alerts from device alarms, and runs only after the caller has checked that no alarm
     * time is null. The id is the alarm's position in the input, given before sorting. For
     * example, alarms at times 30 and 10 get ids "0" and "1", and after sorting the list order is
     * "1", "0". The status is always "active", and both timestamps come from the same formatted
     * time.
     */
    private fun getAlertList(alarmList: List<Alarm>, deviceId: String): ArrayList<Alert> {
        val list = arrayListOf<Alert>()
        alarmList.forEachIndexed { index, alarm ->
            list.add(
                Alert(
                    id = index.toString(),
                    alarmId = alarm.alarmId,
                    deviceId = deviceId,
                    severity = alarm.severity,
                    status = "active",
                    createdDatetime = dateUtil.formatToAlarmDate(alarm.time).toLong(),
                    datetime = dateUtil.formatToAlarmDate(alarm.time).toLong(),
                    statusHistory = null,
                    header = alarm.header,
                    description = alarm.description,
                    equipName = alarm.equipName
                )
            )
        }
        // sortBy sorts ascending by datetime and is stable, so alarms with equal times keep the
        // device's order. Lists of 0 or 1 items are already sorted and skip the sort.
        if (list.size > 1)
            list.sortBy { alarm -> alarm.datetime }
        return list
    }
}
