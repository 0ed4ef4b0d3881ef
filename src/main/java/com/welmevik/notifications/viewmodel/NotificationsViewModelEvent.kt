/*
 * Screen messages that the view model posts through viewModelState after loads or failed
 * connectivity checks.
 */
package com.welmevik.notifications.viewmodel

enum class NotificationsViewModelEvent {
    SHOW_ERROR_MESSAGE,
    SHOW_NO_NOTIFICATION_FOUND,
    SHOW_SUCCESS_MESSAGE
}
