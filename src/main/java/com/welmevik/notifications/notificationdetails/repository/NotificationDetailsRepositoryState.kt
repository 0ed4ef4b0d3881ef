/*
 * Lists the states the notification details repository can report, from request start to finish.
 */
package com.welmevik.notifications.notificationdetails.repository

enum class NotificationDetailsRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    REQUEST_FINISH,
    NO_NETWORK,
    ALARM_FETCHED
}
