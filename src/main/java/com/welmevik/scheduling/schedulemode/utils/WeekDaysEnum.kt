/*
 * Gives each weekday two zero-based indexes, one for weeks starting on Monday and one for weeks
 * starting on Sunday. The companion turns an English day name into the index that fits the week's
 * first day.
 */
package com.welmevik.scheduling.schedulemode.utils

import java.util.Calendar

enum class WeekDaysEnum(
    val dayName: String,
    val dayIndexStartWithMonday: Int,
    val dayIndexStartWithSunday: Int
) {

    MONDAY("Monday", 0, 1),
    TUESDAY("Tuesday", 1, 2),
    WEDNESDAY("Wednesday", 2, 3),
    THURSDAY("Thursday", 3, 4),
    FRIDAY("Friday", 4, 5),
    SATURDAY("Saturday", 5, 6),
    SUNDAY("Sunday", 6, 0);

    companion object {
        /**
         * Any first day other than Calendar.SUNDAY uses Monday-based indexes. Names match exactly,
         * so any other string falls to Sunday: "monday" with a Monday start gives 6.
         */
        fun getWeekDayId(day: String, firstIndexOfWeek: Int): Int {
            return if (firstIndexOfWeek != Calendar.SUNDAY) {
                when (day) {
                    MONDAY.dayName -> MONDAY.dayIndexStartWithMonday
                    TUESDAY.dayName -> TUESDAY.dayIndexStartWithMonday
                    WEDNESDAY.dayName -> WEDNESDAY.dayIndexStartWithMonday
                    THURSDAY.dayName -> THURSDAY.dayIndexStartWithMonday
                    FRIDAY.dayName -> FRIDAY.dayIndexStartWithMonday
                    SATURDAY.dayName -> SATURDAY.dayIndexStartWithMonday
                    else -> SUNDAY.dayIndexStartWithMonday
                }
            } else {
                // Sunday-start case: "Friday" gives 5 and Sunday, or any unmatched name, gives 0.
                when (day) {
                    MONDAY.dayName -> MONDAY.dayIndexStartWithSunday
                    TUESDAY.dayName -> TUESDAY.dayIndexStartWithSunday
                    WEDNESDAY.dayName -> WEDNESDAY.dayIndexStartWithSunday
                    THURSDAY.dayName -> THURSDAY.dayIndexStartWithSunday
                    FRIDAY.dayName -> FRIDAY.dayIndexStartWithSunday
                    SATURDAY.dayName -> SATURDAY.dayIndexStartWithSunday
                    else -> SUNDAY.dayIndexStartWithSunday
                }
            }

        }
    }
}
