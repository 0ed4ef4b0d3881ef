package com.welmevik.notifications.notificationdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AidMode
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.PairingState
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.local.DeviceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Loads one alert's details and a device's aid mode and connection state, and resets alerts or
 * changes aid mode. Each public call starts a coroutine and reports progress through the exposed
 * LiveData. A SystemType of LOCAL goes through the paired device's local service, and any other
 * type, including null, goes through the cloud service.
 */
class NotificationDetailsRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider
) : INotificationDetailsRepository {

    private val mNotificationItem: MutableLiveData<Alert> = MutableLiveData<Alert>()
    /**
     * The public property is the same instance as the private field, so a value set through either
     * reaches the same observers.
     */
    override val notificationItem: MutableLiveData<Alert> = mNotificationItem

    private val mAidModeActive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val isAidModeActive: MutableLiveData<Boolean> = mAidModeActive

    private val mDeviceConnectionStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val isDeviceConnected: MutableLiveData<Boolean> = mDeviceConnectionStatus

    private val mRepositoryStatusObservable: MutableLiveData<NotificationDetailsRepositoryState> =
        MutableLiveData<NotificationDetailsRepositoryState>()
    /**
     * Observers see REQUEST_START first, then a result state, and for the reset calls a closing
     * REQUEST_FINISH.
     */
    override val repositoryState: MutableLiveData<NotificationDetailsRepositoryState> =
        mRepositoryStatusObservable

    override fun fetchAlarmDetails(deviceId: String, alarmId: String) {
        // Set with value rather than postValue, so this method must be called on the main thread;
        // REQUEST_START is emitted before the background request begins.
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        // The result is handled on the IO thread, so it is published with postValue, which
        // LiveData accepts from background threads.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchNotificationDetails(
                systemId = deviceId,
                notificationId = alarmId
            )
            when (result) {
                is NetworkRequestResult.Success -> {
                    // The item is posted before ALARM_FETCHED, so an observer reacting to that
                    // state finds the alert already set.
                    mNotificationItem.postValue(result.data)
                    mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.ALARM_FETCHED)
                }
                is NetworkRequestResult.Error ->
                    mRepositoryStatusObservable.postValue(NotificationDetailsRepositoryState.RESPONSE_FAILURE)
                else -> Unit
            }
        }
    }

    /**
     * Emits no repository state; results show up only in isAidModeActive and isDeviceConnected.
     */
    override fun fetchDeviceAidMode(deviceId: String, type: SystemType?) {
        GlobalScope.launch(Dispatchers.IO) {
            when (type) {
                SystemType.LOCAL -> fetchLocalDeviceAidMode(deviceId)
                else -> fetchCloudDeviceAidMode(deviceId)
            }
        }
    }

    private suspend fun fetchCloudDeviceAidMode(id: String) {
        // Awaited before the aid mode request, so the connection status is published first and an
        // aid mode request starts only after the status call returns.
        fetchDeviceConnectionStatus(id)
        val result: NetworkRequestResult<AidModeResponse> = networkService.fetchDeviceAidMode(id)
        // Switching to Main lets the LiveData be set directly with value.
        withContext(Dispatchers.Main) {
            // Any result other than Success leaves isAidModeActive at its previous value.
            when (result) {
                is NetworkRequestResult.Success -> mAidModeActive.value =
                    result.data.aidMode == AidMode.ON
                else -> Unit
            }
        }
    }

    private suspend fun fetchLocalDeviceAidMode(id: String) {
        val device =
            devicePersistence.deviceDao.getDevice(id, System.currentTimeMillis())
        // The local service URL is shared state, so it is set from the stored device before every
        // local call; if no device is found it becomes null.
        localService.url = device?.url
        // With no stored device or no pairing token the request is skipped and the result is null,
        // which falls to the else branch and changes nothing.
        val result: NetworkRequestResult<DeviceResponse>? =
            device?.pairingToken?.let { localService.fetchDevice(it, id) }
        withContext(Dispatchers.Main) {
            when (result) {
                is NetworkRequestResult.Success -> {
                    mAidModeActive.value = result.data.aidMode == AidMode.ON
                    // On the local path, connection is derived from the device's pairing state
                    // instead of a separate status request.
                    mDeviceConnectionStatus.value = result.data.pairingState == PairingState.SUCCESS
                }
                else -> Unit
            }
        }
    }


    /**
     * Not part of the interface; callers must be in a coroutine, and the LiveData update happens
     * on Main.
     */
    suspend fun fetchDeviceConnectionStatus(deviceId: String) {
        val result: NetworkRequestResult<DeviceConnectionStatus> =
            networkService.fetchDeviceConnectionStatus(deviceId)

        withContext(Dispatchers.Main) {
            when (result) {
                is NetworkRequestResult.Success -> {
                    mDeviceConnectionStatus.value = result.data.connectionState == CloudConnectionState.CONNECTED
                }
                is NetworkRequestResult.Error -> {
                    // An Error marks the device disconnected; any other non-Success result leaves
                    // the previous value.
                    mDeviceConnectionStatus.value = false
                }
                else -> Unit
            }
        }
    }

    /**
     * Deletes notifications on the locally paired device using its stored pairing token.
     */
    override fun resetLocalNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START

        GlobalScope.launch(Dispatchers.IO) {
            val device =
                devicePersistence.deviceDao.getDevice(deviceId, System.currentTimeMillis())
            localService.url = device?.url
            val result = device?.pairingToken?.let {
                localService.deleteNotificationsAsync(it, deviceId)
            }
            withContext(Dispatchers.Main) {
                // SuccessWithoutBody and Success both count as success; a null result from a
                // missing device or token matches only else, so just REQUEST_FINISH follows.
                when (result) {
                    is NetworkRequestResult.SuccessWithoutBody ->
                        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_SUCCESS
                    is NetworkRequestResult.Success ->
                        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_SUCCESS
                    is NetworkRequestResult.Error ->
                        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_FAILURE
                    else -> Unit
                }
                // Always set after the result branch, so observers get the outcome first and then
                // the end of the request.
                mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun resetNotification(deviceId: String, alarmId: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        // Runs on Default instead of IO; the result is still applied on Main.
        GlobalScope.launch(Dispatchers.Default) {
            val result = networkService.resetNotification(
                systemId = deviceId,
                notificationId = alarmId
            )
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStatusObservable.value =
                            NotificationDetailsRepositoryState.RESPONSE_FAILURE
                    }
                    else -> Unit
                }
                // REQUEST_FINISH follows any outcome, success or failure.
                mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
            }
        }
    }

    /**
     * Emits REQUEST_START here; the chosen path then reports the outcome.
     */
    override fun updateDeviceAidMode(type: SystemType?, deviceId: String, aidMode: String) {
        mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            when (type) {
                SystemType.LOCAL -> updateLocalDeviceAidMode(deviceId, aidMode)
                else -> updateCloudDeviceAidMode(deviceId, aidMode)
            }
        }
    }

    private suspend fun updateCloudDeviceAidMode(id: String, aidMode: String) {
        val result: NetworkRequestResult<ResponseBody> = networkService.updateDeviceAidMode(
            systemId = id,
            aidMode = aidMode
        )
        withContext(Dispatchers.Main) {
            when (result) {
                is NetworkRequestResult.Success -> {
                    // The flag comes from the requested string, not from the response: requesting
                    // AidMode.ON.value sets true, and any other string sets false.
                    mAidModeActive.value = aidMode == AidMode.ON.value
                    // Success ends with REQUEST_FINISH rather than RESPONSE_SUCCESS, and an Error
                    // leaves RESPONSE_FAILURE as the last state.
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
                }
                is NetworkRequestResult.Error ->
                    mRepositoryStatusObservable.value =
                        NotificationDetailsRepositoryState.RESPONSE_FAILURE
                else -> Unit
            }
        }
    }

    private suspend fun updateLocalDeviceAidMode(id: String, aidMode: String) {
        val device =
            devicePersistence.deviceDao.getDevice(id, System.currentTimeMillis())
        // Same lookup as the other local calls; the URL is replaced before the update is sent.
        localService.url = device?.url
        val result: NetworkRequestResult<ResponseBody>? =
            device?.pairingToken?.let { localService.updateDeviceAidMode(it, id, aidMode) }
        withContext(Dispatchers.Main) {
            when (result) {
                is NetworkRequestResult.Success -> {
                    mAidModeActive.value = aidMode == AidMode.ON.value
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.REQUEST_FINISH
                }
                is NetworkRequestResult.Error ->
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_FAILURE
                // A missing device or pairing token yields null, and here that is reported as a
                // failure, unlike the local aid mode fetch, which ignores it.
                null ->
                    mRepositoryStatusObservable.value = NotificationDetailsRepositoryState.RESPONSE_FAILURE
                else -> Unit
            }
        }
    }
}
