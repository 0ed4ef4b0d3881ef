/*
 * Enumerates the outcomes a notification-system load can report, from loading to empty list.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

enum class NotificationSystemRepositoryState {
    LOADING,
    SUCCESS,
    ERROR,
    NO_NETWORK,
    EMPTY_LIST
}
