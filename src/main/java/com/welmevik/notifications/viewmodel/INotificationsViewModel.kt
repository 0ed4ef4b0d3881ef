package com.welmevik.notifications.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

/**
 * What the notification lists and their layouts read from the shared notifications view model.
 */
interface INotificationsViewModel {
    val loadingProcess: MutableLiveData<Boolean>
    val showRefreshProgress: MutableLiveData<Boolean>
    val tabLayoutVisibility: MutableLiveData<Boolean>

    fun onNotificationItemClick(notificationItem: NotificationItem)

    fun resetNotification(systemType: SystemType, notificationItem: NotificationItem)
}
