package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import java.util.Calendar

class WeekDays {
    @JvmField
    val dateUtil = DateUtil()

    /*
        builds the display name for a day range, eg. "Monday-Wednesday" or "Wednesday"
        when start and end day are the same. day1 and day2 are indexes into the week day names,
        where index 0 is Monday and index 6 is Sunday
    */
    fun getDisplayNameForDayRange(
        day1: Int,
        day2: Int,
        weekDayFormat: WeekDayFormat = WeekDayFormat.FULL,
        abbreviated: Boolean = false
    ): String {

        val weekDays = getWeekDayNames(weekDayFormat, abbreviated)

        // A Map lookup returns null for a missing key, so any index without a name (e.g. 7 or -1)
        // throws here.
        val startDay = weekDays[day1]
            ?: throw NoSuchElementException("Not a valid weekDay Index")
        val endDay = weekDays[day2]
            ?: throw NoSuchElementException("Not a valid weekDay Index")   //for eg Friday
        // Compares names, not indexes, so equal names give a single name.
        val nameForRange: String = if (startDay != endDay) {   // for eg Monday-Friday
            "$startDay-$endDay"
        } else {
            startDay
        }

        return nameForRange
    }

    /*
        joins the short display names of all day ranges with ",", eg. "Mon-Wed,Fri"
    */
    fun getDisplayNameForWeekFormat(
        dayRangeList: ArrayList<DayRange>
    ): String {
        var weekDayName = ""
        // An empty list yields "". A comma goes only between entries, never after the last.
        dayRangeList.forEachIndexed { dayRangeIndex, dayRange ->
            weekDayName += getDisplayNameForDayRange(
                dayRange.startDay, dayRange.endDay, WeekDayFormat.SHORT, false
            )

            if (dayRangeList.lastIndex != dayRangeIndex) {
                weekDayName += ","
            }
        }
        return weekDayName
    }

    /* index<->dayName, sorted by index; when the week starts on Monday the first
       name of the list is stored at index 6 and the others are shifted down by one */
    fun getWeekDayNames(weekDayFormat: WeekDayFormat, abbreviated: Boolean)
            : Map<Int, String> {
        val weekDays: HashMap<Int, String> = HashMap()
        val list: ArrayList<String> = dateUtil.getWeekDays(weekDayFormat, abbreviated)
        val calendar: Calendar = Calendar.getInstance()
        if (calendar.firstDayOfWeek == Calendar.MONDAY) {
            list.forEachIndexed { index, weekName ->
                if (index == 0) {
                    weekDays[6] = weekName
                } else {
                    weekDays[index - 1] = weekName
                }
            }
        } else {
            list.forEachIndexed { index, weekName ->
                weekDays[index] = weekName
            }
        }

        // HashMap order is undefined. Sorting before toMap keeps keys ascending when callers
        // iterate.
        return weekDays.toList().sortedBy { (key, _) -> key }.toMap()
    }

    companion object {
        @JvmStatic
        fun getWeekDayIds(): ArrayList<Int> {
            return arrayListOf(0, 1, 2, 3, 4, 5, 6)
        }

        @JvmStatic
        fun getWeekEndIds(): ArrayList<Int> {
            // Yields [5, 6], Saturday and Sunday in the Monday-first scheme.
            return ArrayList(getWeekDayIds().subList(5, 7))
        }

        @JvmStatic
        fun getWorkWeekIds(): ArrayList<Int> {
            // Yields [0, 1, 2, 3, 4].
            return ArrayList(getWeekDayIds().subList(0, 5))
        }

        @JvmStatic
        fun getDayCountInDayRange(weekDayRange: ArrayList<DayRange>): Int {
            var itemCount = 0
            weekDayRange.forEach {
                val ids = getDayIdsForRange(it)
                itemCount += ids.size
            }
            return itemCount
        }

        @JvmStatic
        fun getDayIdsForRange(dayRange: DayRange): ArrayList<Int> {
            val ids: ArrayList<Int> = arrayListOf()
            val startIndex = dayRange.startDay
            val endIndex = dayRange.endDay
            // A range whose start is after its end runs over the week's end: 6 to 0 is Saturday and
            // Sunday where the week starts on Sunday (WeekFormat.dayRange).
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) ids.add(i)
            } else {
                for (i in (startIndex..6) + (0..endIndex)) ids.add(i)
            }
            return ids
        }
    }
}
