/*
 * Turns repository alarm data into notification list items for a screen, and turns repository load
 * states into loading flags and screen events. The fetch methods check connectivity first, then
 * choose a local-device call or a paged cloud call by system type, and that choice also sets tab
 * visibility. Results never return from the fetch calls. They arrive through repository LiveData:
 * allNotifications and activeNotifications pass each list through handleAlerts, and viewModelState
 * reacts to repository state. viewModelState is also written directly when connectivity checks
 * fail, so it carries both kinds of event.
 */
package com.welmevik.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AlarmStatus
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.props.NotificationBannerModel
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.repository.INotificationsRepository
import com.welmevik.notifications.repository.NotificationsRepositoryState

import java.util.Locale

class NotificationsViewModel(
    private val dateUtil: IDateUtil,
    private val repository: INotificationsRepository,
    private val notificationPrefManager: INotificationPrefManager,
    private val connectionService: IConnectionService
) : ViewModel(), INotificationsViewModel {
    private val mLoadingProcess = MutableLiveData<Boolean>()
    override val loadingProcess: MutableLiveData<Boolean>
        get() = mLoadingProcess

    private val mShowRefreshProgress = MutableLiveData<Boolean>()
    override val showRefreshProgress: MutableLiveData<Boolean>
        get() = mShowRefreshProgress

    private val mTabLayoutVisibility = MutableLiveData<Boolean>(true)
    override val tabLayoutVisibility: MutableLiveData<Boolean>
        get() = mTabLayoutVisibility

    val totalAlarms: LiveData<Int> = repository.getTotalAlarms()

    val totalActiveAlarms: LiveData<Int> = repository.getTotalActiveAlarms()

    val allNotifications: LiveData<List<NotificationItem>> =
        Transformations.map(repository.getAllNotifications()) {
            handleAlerts(it)
        }

    private val mActiveNotification = MutableLiveData<List<NotificationItem>>()
    /**
     * Merges repository updates with mActiveNotification. Whichever source emitted last sets the
     * value, and repository lists are converted with handleAlerts while mActiveNotification values
     * pass through unchanged.
     */
    val activeNotifications = MediatorLiveData<List<NotificationItem>>().also { liveData ->
        liveData.addSource(repository.getActiveNotifications()) { list ->
            val mapped = handleAlerts(list)
            liveData.value = mapped
        }
        liveData.addSource(mActiveNotification) {
            liveData.value = it
        }
    }

    private val mSelectedNotification = MutableLiveData<Event<NotificationItem>>()
    val selectedNotification: LiveData<Event<NotificationItem>>
        get() = mSelectedNotification

    /**
     * As a MediatorLiveData, it observes the repository state only while it has an active
     * observer. LOADING only raises the loading flag. FINISH clears both flags without posting an
     * event, and any other state is ignored.
     */
    val viewModelState: MediatorLiveData<NotificationsViewModelEvent> =
        MediatorLiveData<NotificationsViewModelEvent>().also { liveData ->
            liveData.addSource(repository.getNetworkRepositoryState()) {
                when (it) {
                    NotificationsRepositoryState.LOADING -> {
                        mLoadingProcess.value = true
                    }
                    NotificationsRepositoryState.SUCCESS -> {
                        mLoadingProcess.value = false
                        mShowRefreshProgress.value = false
                        liveData.value = NotificationsViewModelEvent.SHOW_SUCCESS_MESSAGE
                    }
                    NotificationsRepositoryState.NO_NOTIFICATION_FOUND -> {
                        mLoadingProcess.value = false
                        mShowRefreshProgress.value = false
                        liveData.value = NotificationsViewModelEvent.SHOW_NO_NOTIFICATION_FOUND
                    }
                    NotificationsRepositoryState.ERROR_LOADING -> {
                        mLoadingProcess.value = false
                        mShowRefreshProgress.value = false
                        liveData.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                    }
                    NotificationsRepositoryState.FINISH -> {
                        mLoadingProcess.value = false
                        mShowRefreshProgress.value = false
                    }
                    else -> {
                    }
                }
            }
        }

    fun fetchAllNotificationsWithPaging(
        systemId: String,
        systemType: SystemType,
        cursorIndex: Int,
        showRefreshProgress: Boolean
    ) {
        // This is set before the connectivity checks; it is cleared again when the fetch returns
        // early.
        mShowRefreshProgress.value = showRefreshProgress
        if (!connectionService.isNetworkAvailable()) {
            mShowRefreshProgress.value = false
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        // Non-cloud systems require Wi-Fi, fetch from the local device without using cursorIndex,
        // and hide the tab layout. Cloud systems page by cursorIndex and show the tabs.
        if (systemType != SystemType.CLOUD) {
            if (!connectionService.isWifiAvailable()) {
                mShowRefreshProgress.value = false
                viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                return
            }
            repository.fetchLocalDeviceAlarms(systemId)
            mTabLayoutVisibility.value = false
        } else {
            repository.fetchDeviceAlarmsWithPaging(systemId, cursorIndex)
            mTabLayoutVisibility.value = true
        }
    }

    fun fetchActiveNotifications(systemId: String, systemType: SystemType, cursorIndex: Int) {
        // Refresh progress is always turned off here, unlike the showRefreshProgress argument used
        // for the full list.
        mShowRefreshProgress.value = false

        if (!connectionService.isNetworkAvailable()) {
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        // This has the same Wi-Fi rule as the full fetch. Both methods call fetchLocalDeviceAlarms
        // for non-cloud systems, so local devices have no separate active-only request.
        if (systemType != SystemType.CLOUD) {
            if (!connectionService.isWifiAvailable()) {
                viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
                return
            }
            repository.fetchLocalDeviceAlarms(systemId)
            mTabLayoutVisibility.value = false
        } else {
            repository.fetchActiveAlarmsWithPaging(systemId, cursorIndex)
            mTabLayoutVisibility.value = true
        }
    }

    /**
     * Sorts by datetime, newest first, records the newest active alert's time in preferences, and
     * maps every alert, not only active ones, to an item. For example, alerts at times 1 (ACTIVE),
     * 3 (closed) and 2 (active) come out ordered 3, 2, 1, and the banner gets time 2.
     */
    fun handleAlerts(alerts: List<Alert>): ArrayList<NotificationItem> {
        val sortedAlerts = alerts.sortedByDescending { it.datetime }

        val filterAlertList = arrayListOf<Alert>()

        for (alert in sortedAlerts) {
            // This is a case-insensitive match against the enum name.
            if (AlarmStatus.ACTIVE.name.equals(alert.status, ignoreCase = true)) {
                filterAlertList.add(alert)
            }
        }
        // With no active alert, the stored banner value is left unchanged rather than cleared.
        if (filterAlertList.isNotEmpty()) {
            val notificationBannerModel =
                NotificationBannerModel(filterAlertList[0].datetime)
            //Use gson to convert object to string
            val gson = Gson()
            // The banner model is stored as a JSON string because the preference manager takes a
            // string value.
            val prefValue = gson.toJson(notificationBannerModel)
            notificationPrefManager.updateNotificationBannerModel(prefValue)
        }

        // Each item receives formatted creation and event dates, empty strings for a null header
        // or description, and status always false.
        return sortedAlerts.map {
            NotificationItem(
                notificationId = it.alarmId.toString(),
                code = it.id,
                deviceId = it.deviceId,
                header = it.header.orEmpty(),
                equipName = it.equipName,
                creationDate = dateUtil.formatDate(it.createdDatetime),
                date = dateUtil.formatDate(it.datetime),
                description = it.description.orEmpty(),
                status = false,
                alarmId = it.alarmId.toString(),
                archived = !it.status.lowercase(Locale.ROOT)
                    .equals(AlarmStatus.ACTIVE.name.lowercase(Locale.ROOT)),
                severity = it.severity
            )
        } as ArrayList<NotificationItem>
    }

    override fun onNotificationItemClick(notificationItem: NotificationItem) {
        mSelectedNotification.value = Event(notificationItem)
    }

    /**
     * Only general network availability is checked here, with no Wi-Fi check even for non-cloud
     * systems. The outcome is reported only through repository state.
     */
    override fun resetNotification(systemType: SystemType, notificationItem: NotificationItem) {
        if (!connectionService.isNetworkAvailable()) {
            viewModelState.value = NotificationsViewModelEvent.SHOW_ERROR_MESSAGE
            return
        }
        repository.resetNotification(systemType, notificationItem.deviceId, notificationItem.alarmId)
    }
}
