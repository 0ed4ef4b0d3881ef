/*
 * States a repository request reports, in order, through its LiveData.
 */
package com.welmevik.scheduling.smarthomemode.repository

enum class SmartHomeModeRepositoryState {
    REQUEST_START, RESPONSE_FAILURE, RESPONSE_FAILURE_CANNOT_FETCH_MODE, RESPONSE_SUCCESS, REQUEST_FINISH
}
