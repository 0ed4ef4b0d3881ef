/*
 * Names the states that getNetworkRepositoryState publishes while notifications load.
 */
package com.welmevik.notifications.repository

enum class NotificationsRepositoryState {
    LOADING,
    SUCCESS,
    NO_NOTIFICATION_FOUND,
    ERROR_LOADING,
    FINISH
}
