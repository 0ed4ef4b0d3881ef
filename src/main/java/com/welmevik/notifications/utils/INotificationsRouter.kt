/*
 * Abstracts navigation to one notification's details, given the system type and the selected item.
 */
package com.welmevik.notifications.utils

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

interface INotificationsRouter {
    fun navigateToNotificationDetails(
        systemType: SystemType,
        selectedNotification: NotificationItem
    )
}
