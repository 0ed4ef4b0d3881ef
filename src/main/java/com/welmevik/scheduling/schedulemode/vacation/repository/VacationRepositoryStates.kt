/*
 * Progress and outcome states the vacation repository publishes, in order.
 */
package com.welmevik.scheduling.schedulemode.vacation.repository

enum class VacationRepositoryStates {
    LOADING , RESPONSE_SUCCESS , RESPONSE_FAILURE, LOADING_COMPLETED
}
