package com.welmevik.consumer.representation.main.viewmodel

/**
 * Provides an enum of events that the [com.welmevik.consumer.MainActivity] should react to
 *
 */
enum class MainViewModelEvent {
    ACTION_SYSTEM_LIST_REQUEST_SUCCESS,
    ACTION_SYSTEM_LIST_FAILURE,
    ACTION_EMPTY_SYSTEM_LIST,
    ACTION_TOGGLE_SYSTEM_LIST,
    SHOW_CONNECTION_MESSAGE
}
