package com.welmevik.core.utils.date

import android.icu.text.SimpleDateFormat
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.DateFormat
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Most dates here go in and come out as strings, so callers must pass the format the
 * implementation parses.
 */
interface IDateUtil {

    fun getDateFormatter(): DateFormat

    fun getTimeFormatter(): DateFormat

    /**
     * Returns java.text.SimpleDateFormat, while the two formatters above are typed only as
     * DateFormat.
     */
    fun getDateTTimeFormatter(): java.text.SimpleDateFormat

    fun getFullDateTTimeFormatter(): java.text.SimpleDateFormat

    /**
     * Get the week days
     *
     * @param weekFormat type of week name to be fetched
     * @param isFirstCapital checks if the first charater of week name should be captial
     * */
    fun getWeekDays(weekFormat: WeekDayFormat, isFirstCapital: Boolean): ArrayList<String>

    /**
     * logic to get initial time for week, month and year
     * */
    fun getInitialTimeForWeek(): String

    /**
     * Counterparts of getInitialTimeForWeek for month, day and year.
     */
    fun getInitialTimeForMonth(): String

    fun getInitialTimeForDay(): String

    fun getInitialTimeForYear(): String

    /**
     * Convert the milliseconds into date format
     *
     * @param timeInMillis time in millis to be converted
     * */
    fun formatDate(timeInMillis: Long): String

    /**
     * Format the date into format according to the params passed
     *
     * @param isFormatted is pretty format or space coming in the string giving the format including space or not
     * */
    fun formatDate(getDay: String, isFormatted: Boolean): String

    /**
     * Convert time into date format
     *
     * @param timeText time in seconds to be converted
     * @param isShort according to this hour and minute will be picked from time
     * @param isFormatted return string with blank space or all tight brumps
     * */
    fun formatTime(timeText: String, isShort: Boolean, isFormatted: Boolean): String

    /**
     * Get the weak day number from the given date
     *
     * @param date date of the week it belongs to
     * */
    fun getWeekDayFromDate(date: String): Int

    /**
     * Check if given date belongs to current week or not
     *
     * @param date date for which check has to be done
     * */
    fun isDateInCurrentWeek(date: String): Boolean

    /**
     * Check if the date is current week or not
     *
     * @param selectedWeekDate date of week it belongs to
     * */
    fun isCurrentWeek(selectedWeekDate: String): Boolean

    /**
     * Check if the date is belongs to current month or not
     *
     * @param selectedDayMonth date for which check has to be done
     * */
    fun isCurrentMonth(selectedDayMonth: String): Boolean

    /**
     * Check if the date is belongs to current year or not
     *
     * @param selectedYear date for which check has to be done
     * */
    fun isCurrentYear(selectedYear: String): Boolean

    /**
     * Get current date of the system
     *
     * @param apply changes applied to the calendar before the date is taken
     * */
    fun getCurrentDate(apply: (Calendar.() -> Unit) = {}): Date

    /**
     * Format the given hour, minute and seconds as a time string.
     * */
    fun getFormattedTime(hour: Int, minute: Int, seconds: Int, isMillisecond: Boolean): String

    /**
     * Fetch the string date format to triple date
     *
     * @param date input date in string format
     * */
    fun fetchDateTriple(date: String): Triple<Int, Int, Int>

    /**
     * Convert triple date  and time pair to required string with format day-month-year hour-min
     *
     * @param dateTimeTriplt day month year Triple
     * @param timePair hour and min Pair
     * */
    fun fetchConvertedDateTime(dateTimeTriplt: Triple<Int, Int, Int>, timePair: Pair<Int, Int>): String

    /**
     *@param date given date for which seconds have to be fetched.
     * return the time in milliseconds
     * */
    fun getTimeInMillis(date: String): Long

    /**
     * get current week start date
     * */
    fun getCurrentWeekStartDate(): Date


    /**
     * get date in string form
     * */
    fun previousOrNextDateString(currentDate: String, week: String): String

    /**
     * Month counterpart of previousOrNextDateString; the step is passed as a String.
     */
    fun previousOrNextMonthString(currentDate: String, month: String): String

    /**
     * Year counterpart of previousOrNextMonthString; its second parameter is also named month.
     */
    fun previousOrNextYearString(currentYear: String, month: String): String

    /**
     * given time given in format of 08:00:000 or 08:00:00+3:00
     * Returns time in LocalTime object
     * */
    fun getDateFromHourTimeString(timeString: String?): LocalTime?

    /**
     * Check that if previous date is valid or not
     * */

    fun isValidPreviousDate(startDate: String, isFormatted: Boolean): Boolean

    /**
     * check that year valid or not
     * */

    fun isValidPreviousYear(startDate: String): Boolean

    /**
     * Fetch all the vacation days in between the given start and end date
     * @param startDate starting date of the vacation
     * @param  endDate end date of the vacation
     * */
    fun getVacationDays(startDate: String, endDate: String): ArrayList<CalendarDay>

    /**
     * Takes android.icu SimpleDateFormat, not the java.text one returned by the formatters above;
     * the two types are not interchangeable.
     */
    fun getDateDiff(format: SimpleDateFormat, oldDate: String, newDate: String): Long

    /**
     * isLastDate selects the last date of the month instead of the first.
     */
    fun getLastAndFirstDateOfMonth(currentMonth: String, isLastDate: Boolean): String

    /**
     * isPickerCase changes the result for picker callers; currentMonth and currentDay are both
     * strings.
     */
    fun getLastAndFirstDateOfYear(currentMonth: String, currentDay: String, isPickerCase: Boolean): String

    /**
     * Fetch the specific date based on the day , month and year of current year.
     * */
    fun fetchDate(day: Int, month: Int): Long

    /**
     * Format the date based on given calendar day object and format structure for date.
     * @param day calendar day for which date has to be formatted.
     * @param format desired format for date.
     * @param gmt time in gmt required or not.
     * */
    fun getDateFromVacationDay(day: CalendarDay, format: String, gmt: Boolean): String

    /*
   * Function to perform subtraction from the date
   * */
    fun getDateBeforeDays(currentDate: String, noOfDays: Int): String

    /**
     * Fetch the difference between two dates which are in string format
     * */
    fun getDifferenceBetweenDates(startDate: String, endDate: String): Int

    /**
     * Split the given seconds into time components.
     *
     *@param isAggregate is case of aggregation type is on day
     * */
    fun convertSecondsToDayHours(isAggregate: Boolean, totalSeconds: Long): Triple<Int, String, String>

    /**
     * Split the given seconds into time components.
     * */
    fun convertSecondsToDayHoursMinuteSecond(totalSeconds: Long): Triple<Int, Int, Int>

    /**
     *@param days input days
     * @param  hrs input for hours
     * @return time in seconds
     * */
    fun convertDayHoursMinToSecond(days: Int, hrs: Int): Long

    /**
     * Convert the given seconds to pair of hours and minutes.
     * @param seconds seconds which needs to be converted.
     * @return pair of hours and minutes.
     * */
    fun fetchHourMinutesFromNow(seconds: Long): Pair<Long, Long>

    /**
     * Fetch the time pair from the time string.
     * */
    fun fetchTimePair(timeString: String?): Pair<Int, Int>

    fun getDateFormatted(toDate: Date): String

    /**
     * These conversions take and return Int, so Long second counts from
     * convertSecondsToDayHoursMinuteSecond must be narrowed first.
     */
    fun convertMinutesToSeconds(minutes: Int): Int

    fun convertHoursToSeconds(hours: Int): Int

    fun getMinutesFromSeconds(seconds: Int): Int

    fun getHoursFromSeconds(seconds: Int): Int

    /**
     * Also takes the android.icu SimpleDateFormat; gmt chooses whether the result is given in GMT.
     */
    fun getGmtForSpecificDate(date: String, specificFormat: SimpleDateFormat, gmt: Boolean): String

    /**
     * Both take a raw Int value and return it as display text.
     */
    fun formatTimeInfoParameterProps(value: Int): String

    fun formatDateInfoParameterProps(value: Int): String

    /*
    * Function to check that date is for current day or not
    * */

    fun isDayToday(selectedDayString: String, dateFormatter: SimpleDateFormat): Boolean

    /*
    * Given current calendar check that selected date is today's date or not
    * */
    fun isCurrentCalendar(calendarDay: Calendar): Boolean
    fun formatSubscriptionDateTime(date: String): String
    /**
     * gmt has the same meaning as in getDateFromVacationDay.
     */
    fun checkValidDate(date: String, gmt: Boolean): String
    fun formatToAlarmDate(selectedDate: String): String
    /**
     * totalSeconds is an Int here, unlike the Long taken by convertSecondsToDayHours.
     */
    fun formatSecondsToHhMm(totalSeconds: Int): String
}
