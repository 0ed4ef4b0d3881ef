/*
 * Two-value marker telling a start time apart from an end time.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

enum class TimeType {
    STARTS,
    ENDS
}
