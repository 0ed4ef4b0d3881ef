/*
 * Eight plain constants name scheduling view-model states; they carry no fields or behaviour.
 */
package com.welmevik.scheduling

enum class SchedulingViewModelState {
    SHOW_DISCONNECTED_MESSAGE,
    ERROR,
    SUCCESS,
    HAS_UNSAVED_SCHEDULE,
    SETUP_SUCCESS,
    NO_SCHEDULE,
    ACTION_NOT_ALLOWED,
    DEVICE_DISCONNECTED
}
