/*
 * Chooses short or full week day names for getWeekDays.
 */
package com.welmevik.core.utils.date

enum class WeekDayFormat {
    SHORT,
    FULL
}
