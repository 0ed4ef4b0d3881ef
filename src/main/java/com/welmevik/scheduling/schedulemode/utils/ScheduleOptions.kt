/*
 * Lists three schedule kinds: week, vacation and modes schedules.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class ScheduleOptions {
    WEEK_SCHEDULE,
    VACATION_SCHEDULE,
    MODES_SCHEDULE
}
