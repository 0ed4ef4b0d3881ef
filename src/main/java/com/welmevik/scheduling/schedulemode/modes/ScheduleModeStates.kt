package com.welmevik.scheduling.schedulemode.modes

/**
 * States of loading, fetching, creating and deleting schedule modes, including error cases.
 */
enum class ScheduleModeStates {
    LOADING,
    FETCH_SUCCESS,
    CREATION_SUCCESS,
    ERROR,
    NO_NETWORK,
    ERROR_OVERRIDING,
    ERROR_MODE_DELETE

}
