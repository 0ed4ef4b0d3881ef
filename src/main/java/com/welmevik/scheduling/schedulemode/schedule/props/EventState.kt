/*
 * Lists the four combinations of whether a previous event and a new event wrap.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

enum class EventState {
    BOTH_EVENT_NOT_WRAPPED,
    PREVIOUS_EVENT_WRAPPED,
    NEW_EVENT_WRAPPED,
    BOTH_EVENT_WRAPPED
}
