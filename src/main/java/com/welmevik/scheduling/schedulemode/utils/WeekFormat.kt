package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import java.util.Calendar

/**
 * The week formats of a weekly schedule: how the week's days are grouped into day ranges that share
 * their events. value is the format's name on the cloud, mondayFirst its ranges with 0 Monday .. 6
 * Sunday.
 */
enum class WeekFormat(val id: Int, val value: String, private val mondayFirst: ArrayList<DayRange>) {
    FORMAT_INDIVIDUAL_DAYS(0, "individual", ArrayList((0..6).map { DayRange(it, it) })),
    FORMAT_WORK_WEEK_SAT_SUN(1, "mon-fri,sat,sun", arrayListOf(DayRange(0, 4), DayRange(5, 5), DayRange(6, 6))),
    FORMAT_WORK_WEEK_SAT_AND_SUN(2, "mon-fri,sat-sun", arrayListOf(DayRange(0, 4), DayRange(5, 6))),
    FORMAT_WHOLE_WEEK(3, "mon-sun", arrayListOf(DayRange(0, 6))),
    FORMAT_MON_THRU_FRI(4, "mon-fri", arrayListOf(DayRange(0, 4)));

    /**
     * The ranges in the days as the app numbers them: where the week starts on Sunday, Sunday is 0
     * and Monday 1 (WeekDays, the repository), so Saturday-Sunday runs over the week's end (6 to 0);
     * the ranges are in the order of that week.
     */
    val dayRange: ArrayList<DayRange>
        get() = if (Calendar.getInstance().firstDayOfWeek != Calendar.SUNDAY) mondayFirst
        else ArrayList(mondayFirst.map { DayRange((it.startDay + 1) % 7, (it.endDay + 1) % 7) }.sortedBy { it.startDay })

    companion object {
        /** The format with the id; an unknown id is the whole week. */
        fun fromWeekFormatId(id: Int): WeekFormat = values().firstOrNull { it.id == id } ?: FORMAT_WHOLE_WEEK
    }
}
