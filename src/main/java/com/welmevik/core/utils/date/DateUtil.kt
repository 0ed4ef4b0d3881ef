/*
 * Converts between the app's time representations: offsets counted from a fixed start date,
 * "yyyy-MM-dd'T'HH:mm:ss" strings with or without a numeric offset, Calendar fields, second
 * counts, and 12- or 24-hour display text. The class keeps no fields, and each call builds its own
 * Calendar and formatter, so results depend only on the arguments, the clock and the device's
 * default zone and locale. Some methods build on others: getVacationDays re-parses formatDate
 * output, checkValidDate asks isValidPreviousDate which branch to take, and
 * formatSubscriptionDateTime appends formatTime output. Parse failures are handled per method:
 * some fall back to the current time, some return false or 0, and the rest let the exception reach
 * the caller.
 */
package com.welmevik.core.utils.date

import android.annotation.SuppressLint
import android.text.format.DateUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import java.text.DateFormat
import java.text.DateFormat.SHORT
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtil : IDateUtil {


    /**
     *
     * @return Long representing epoch time
     */
    override fun fetchDate(date: Int, time: Int): Long {
        // Counts from local midnight of the literal start date: date is added as whole days, then
        // time as seconds. For example date = 1 and time = 3600 give one o'clock on the following
        // day, returned as epoch milliseconds.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val calendar = Calendar.getInstance()
        try {
            // If this fixed literal ever failed to parse, the calendar would keep the current time
            // and the offsets would be added to now.
            formatter.parse("2010-01-01")?.let {
                calendar.time = it
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.add(DATE, date)
        // Seconds beyond one day are normalised by Calendar into later days, so time = 90000 adds
        // one day and one hour.
        calendar.add(SECOND, time)
        return calendar.time.time
    }

    /**
     *
     * @return [Triple] (year,month,day)
     */
    override fun fetchDateTriple(date: String): Triple<Int, Int, Int> {
        // Only year, month and day are read back, so the 12-hour hh field does not affect the
        // result.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            // parse stops at the end of the pattern and ignores any trailing text, so strings
            // carrying milliseconds or an offset still parse; on ParseException the calendar keeps
            // the current time and today's date is returned.
            calendar.time = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // MONTH is zero-based (January is 0), the same convention fetchConvertedDateTime expects,
        // so the two can be chained.
        return Triple(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DATE))
    }

    /**
     *
     * @return Pair (hour,minute) eg 08:50
     */
    override fun fetchTimePair(date: String?): Pair<Int, Int> {
        // HH reads a 24-hour clock, so "T20:50:00" yields (20, 50); on ParseException the current
        // hour and minute are returned.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            calendar.time = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Pair(calendar.get(HOUR_OF_DAY), calendar.get(MINUTE))
    }

    /**
     *
     * @return [Triple] (hour,minute,second) eg 08:50
     */
    override fun convertSecondsToDayHoursMinuteSecond(seconds: Long): Triple<Int, Int, Int> {
        // The modulo drops whole days before splitting, so 90061 seconds (one day, one hour, one
        // minute, one second) gives (1, 1, 1).
        val day = seconds % 86400L
        val hour = day / 3600L
        val minute = (day % 3600L) / 60L
        val second = (day % 3600L) % 60L

        val time = "$hour:$minute:$second"
        val hr = time.split(":")[0].toInt()
        val mi = time.split(":")[1].toInt()
        val sm = time.split(":")[2].toInt()
        return Triple(hr, mi, sm)
    }
    /**
     *
     * @return [Triple] (hour, formatted time, elapsed time string)
     */
    override fun convertSecondsToDayHours(strict: Boolean,seconds: Long): Triple<Int, String,String> {
        // formatElapsedTime yields "MM:SS" below one hour and "H:MM:SS" from one hour on, with the
        // hour unpadded.
        val  sdf = DateUtils.formatElapsedTime(seconds)
        var tme = sdf
        // Exactly one day would print as "24:00:00", so it is mapped to midnight.
        if(seconds==86400L){
            tme = "00:00:00"
        }else if(sdf.length<=5){
            tme = "00:${sdf}"
        }

        // The hour comes from the unpadded first field: 21600 seconds give "6:00:00" and hr = 6.
        val hr = tme.split(":")[0].toInt()
        var formattedTime: String = ""
        if(tme.split(":").size == 1 || tme.split(":").size == 2){
            formattedTime = tme
        }else{
            // After the padding above there are always three fields, so this branch drops the
            // seconds, e.g. "6:00:00" becomes "6:00".
            formattedTime = tme.substringBeforeLast(":")
        }
        // Strict mode returns the 24-hour "H:mm" text as is; otherwise it is re-read and written
        // with an English AM/PM marker, so "6:00" becomes "06:00 AM" and "13:30" becomes "01:30
        // PM".
        val timeAlmost = when(strict){
            false -> {
                val readFormat: java.text.DateFormat = SimpleDateFormat("HH:mm", Locale("en"))
                val writeFormat: java.text.DateFormat = SimpleDateFormat("hh:mm a", Locale("en"))
                val date: Date = readFormat.parse(formattedTime)!!
                writeFormat.format(date)
            }
            else -> formattedTime
        }
        return Triple(hr, timeAlmost,tme)
    }

    /**
     *
     * @return [String] representing date time in yyyy-MM-dd'T'HH:mm:ss format
     */
    override fun fetchConvertedDateTime(dateTriple: Triple<Int, Int, Int>, timePair: Pair<Int, Int>): String {
        // Month is zero-based as in fetchDateTriple, so a month value of 0 prints as "01".
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(dateTriple.first, dateTriple.second, dateTriple.third,
            timePair.first, timePair.second)
        return sdf.format(calendar.time)
    }


    /**
     *
     * @return [String] representing 12 hr formatted time
     */
    override fun getFormattedTime(hour: Int, minute: Int, second: Int, strict: Boolean): String {
        // Four cases by whether seconds are zero and whether strict is set: strict gives a
        // zero-padded 12-hour clock with an AM/PM suffix, otherwise a 24-hour clock; seconds are
        // printed only when non-zero.
        var formattedTime = ""
        if (second == 0) {
            if (strict) {
                formattedTime = when {
                    hour >= 12 -> {
                        // Hour 12 stays 12 PM, and hour 0 prints as 12 AM; e.g. (13, 5) gives
                        // "01:05 PM".
                        val newHour = if (hour != 12) (hour - 12) else hour
                        "%02d:%02d".format(newHour, minute)  + " PM"
                    }
                    else -> {
                        "%02d:%02d".format(if (hour == 0) 12 else hour, minute)  + " AM"
                    }
                }
            } else {
                // Non-strict output keeps the 24-hour value, e.g. (13, 5, 0) gives "13:05".
                formattedTime = "%02d:%02d".format(hour, minute)
            }
        } else {
            // Same 12-hour mapping with seconds, e.g. (0, 7, 9, true) gives "12:07:09 AM".
            if (strict) {
                formattedTime = when {
                    hour >= 12 -> {
                        val newHour = if (hour != 12) (hour - 12) else hour
                        "%02d:%02d:%02d".format(newHour, minute,second)  + " PM"
                    }
                    else -> {
                        "%02d:%02d:%02d".format(if (hour == 0) 12 else hour, minute,second)  + " AM"
                    }
                }
            } else {
                formattedTime = "%02d:%02d:%02d".format(hour, minute,second)
            }
        }
        return formattedTime
    }
    override fun getInitialTimeForYear(): String {
        // ZZ prints a numeric offset such as "+0100", so the text carries the device zone that the
        // start time was computed in.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault());

        val calendar = Calendar.getInstance()
        calendar[Calendar.MILLISECOND] = 0;
        calendar[Calendar.SECOND] = 0;
        calendar[Calendar.MINUTE] = 0;
        calendar[Calendar.HOUR_OF_DAY] = 0;
        // Month and day go to their minimums after the time is cleared, giving local midnight on
        // the first day of the current year.
        calendar[Calendar.MONTH] = calendar.getActualMinimum(Calendar.MONTH)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return sdf.format(calendar.time)
    }

    override fun getInitialTimeForMonth(): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault());
        val calendar = Calendar.getInstance()
        //Time should be set to 00:00:00
        calendar[Calendar.MILLISECOND] = 0;
        calendar[Calendar.SECOND] = 0;
        calendar[Calendar.MINUTE] = 0;
        calendar[Calendar.HOUR_OF_DAY] = 0;
        // Gives local midnight on day 1 of the current month.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return sdf.format(calendar.time)
    }

    /**
     * The parsed instant lands in a java.util Calendar in the device zone, so a string with a
     * different offset may fall in a neighbouring local month. The time of day is kept and only
     * the day moves, e.g. any February day of a non-leap year becomes the 28th; parse errors reach
     * the caller.
     */
    @Throws(ParseException::class)
    override fun getLastAndFirstDateOfMonth(dateString:String,lastDay:Boolean): String {
        val sdf = android.icu.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault());
        val date = sdf.parse(dateString)
        val formatter = android.icu.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault()
        )
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (lastDay)
            calendar[Calendar.DAY_OF_MONTH] =calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        else
            calendar[Calendar.DAY_OF_MONTH] =calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return formatter.format(calendar.time)
    }
    @Throws(ParseException::class)
    override fun getLastAndFirstDateOfYear(
        dateString:String,
        dateFormat: String,
        lastDay:Boolean): String {
        // The input pattern comes from the caller, while the output always uses the offset
        // pattern; the time of day is kept.
        val sdf = android.icu.text.SimpleDateFormat(
          dateFormat
            , Locale.getDefault());
        val date = sdf.parse(dateString)
        val formatter = android.icu.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault()
        )
        val calendar = Calendar.getInstance()
        calendar.time = date
         if (lastDay) {
            // Month first, so the day maximum is taken from December
            calendar[Calendar.MONTH] = calendar.getActualMaximum(Calendar.MONTH)
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        else {
             // Day 1 and the first month give the first day of the parsed year.
             calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
             calendar[Calendar.MONTH] =calendar.getActualMinimum(Calendar.MONTH)
         }
        return formatter.format(calendar.time)
    }

    override fun getInitialTimeForWeek(): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault());
        val calendar = Calendar.getInstance()
        //Time should be set to 00:00:00
        calendar[Calendar.MILLISECOND] = 0;
        calendar[Calendar.SECOND] = 0;
        calendar[Calendar.MINUTE] = 0;
        calendar[Calendar.HOUR_OF_DAY] = 0;
        // Setting DAY_OF_WEEK to the locale's first weekday moves within the current week, so the
        // result is midnight at the start of this week, unlike getCurrentWeekStartDate, which
        // keeps the time of day.
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        return sdf.format(calendar.time)
    }

    override fun getInitialTimeForDay(): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ"
            , Locale.getDefault());
        val calendar = Calendar.getInstance()
        //Time should be set to 00:00:00
        calendar[Calendar.MILLISECOND] = 0;
        calendar[Calendar.SECOND] = 0;
        calendar[Calendar.MINUTE] = 0;
        calendar[Calendar.HOUR_OF_DAY] = 0;
        // Local midnight today, with the zone offset appended.
        return sdf.format(calendar.time)
    }

    override fun convertMinutesToSeconds(minute: Int): Int {
        // Int arithmetic, e.g. 5 gives 300; values past Int.MAX_VALUE wrap.
        return (minute.times(60))
    }


    override fun convertHoursToSeconds(hours: Int): Int {
        return (hours.times(3600))
    }


    @Throws(ParseException::class)
    override fun checkValidDate(date:String, forHourlyData:Boolean): String {
        var childCalendar = Calendar.getInstance()
        // No locale is given, so the default locale is used; a malformed date throws
        // ParseException to the caller.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        val userCreatedOn = sdf.parse(date)
        val userCreatedOnCalendar = Calendar.getInstance()
        userCreatedOn?.let {
            userCreatedOnCalendar.timeInMillis = it.time
        }
        // Both strings come from the same formatter in the device zone, so they share width and
        // offset and compare in time order as text.
        val fromTime = sdf.format(childCalendar.time)
        val toTime = sdf.format(userCreatedOnCalendar.time)
        //Check for 2 yrs and 30 days
        return if(isValidPreviousDate(date,forHourlyData)) {
            val countFrom = fromTime.compareTo(toTime)
            when {
                countFrom <= 0 -> fromTime
                else -> date
            }
        }else{
            if(forHourlyData){
                childCalendar.add(DATE,-730)
                sdf.format(childCalendar.time)
            }else{
                childCalendar.add(DATE,-30)
                sdf.format(childCalendar.time)
            }
        }
    }
    override fun isValidPreviousDate(date:String, forHourlyData:Boolean): Boolean {
        return try {
            val sdf: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ"
                , Locale.getDefault())
            val checkDate: Date = sdf.parse(date)
            val currentDate = Calendar.getInstance()
            val currentTime = currentDate.time
            currentDate.timeInMillis = checkDate.time
            val diff: Long = currentTime.time - currentDate.time.time
            // Adds one to the truncated whole-day count, so the 30-day check fails once 29 full
            // days have passed: 28 days 23 hours gives 29 (valid), 29 days gives 30 (invalid).
            // Future dates give a negative or zero count and pass.
            val dateValue = TimeUnit.MILLISECONDS.toDays(diff) + 1
            if(forHourlyData){ //Check for 2 yrs in days for logger data
                if(dateValue >=730){
                    return false
                }
            }else{
                if(dateValue>=30){ //Check for 30 days
                    return false
                }
            }
            true
        } catch (parseException: ParseException) {
            // An unparsable string counts as outside the window.
            false
        }
    }
    /**
     *
     * @return [Boolean] representing date is in the current year.
     */
    override fun isCurrentYear(date:String): Boolean {
        // date must be a bare year; non-digit text throws NumberFormatException here, and the
        // result compares this integer with the current calendar year.
        val year = date.toInt()
        val sdf = SimpleDateFormat("yyyy")
        val userCreatedOn = sdf.parse(date)
        val userCreatedOnCalendar = Calendar.getInstance()
        userCreatedOn?.let {
            userCreatedOnCalendar.time = it
        }
        return Calendar.getInstance().get(YEAR) == year
    }
    override fun isValidPreviousYear(date:String): Boolean {
        return try {
            // NumberFormatException from non-numeric input is not caught below, since only
            // ParseException is handled.
            val year = date.toInt()
            val sdf = SimpleDateFormat(
                "yyyy"
            )
            val userCreatedOn = sdf.parse(date)
            val userCreatedOnCalendar = Calendar.getInstance()
            userCreatedOn?.let {
                userCreatedOnCalendar.time = it
            }
            val validPreviousYearCalendar = Calendar.getInstance()
            validPreviousYearCalendar.add(DATE,-730)
            // 730 days back usually lands two calendar years earlier, so only that single year is
            // accepted.
            return validPreviousYearCalendar.get(YEAR) == year
        } catch (parseException: ParseException) {
            false
        }
    }
    override fun isCurrentCalendar(calendarToTest: Calendar): Boolean {
        val currentCalendar = Calendar.getInstance()
        // Compares year, month and day only, each in its own calendar's zone; the time of day is
        // ignored.
        return (currentCalendar.get(YEAR) == calendarToTest.get(YEAR))
                && (currentCalendar.get(MONTH) == calendarToTest.get(MONTH))
                && (currentCalendar.get(DATE) == calendarToTest.get(DATE))
    }
    override fun isCurrentMonth(date:String): Boolean {
        return try {
            val sdf: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ"
            )
            val checkDate: Date = sdf.parse(date)
            val givenDate = Calendar.getInstance()
            givenDate.timeInMillis = checkDate.time
            val currentDate = Calendar.getInstance()
            // Date.month is zero-based in the default zone, and adding one on both sides cancels
            // out; the year comes from a calendar set to the same instant.
            return (currentDate.get(MONTH) + 1 == (checkDate?.month?.plus(1)))
                    &&  (currentDate.get(YEAR) == givenDate.get(Calendar.YEAR))
        } catch (parseException: ParseException) {
            false
        }
    }
    override fun isCurrentWeek(date:String): Boolean {
        val childCalendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        val currentDate = sdf.format(childCalendar.time)
        // Text comparison: true when now is not later than date, i.e. date is now or in the
        // future. This orders correctly only when date uses the same pattern and offset as the
        // formatted current time.
        val countFrom = currentDate.compareTo(date)
        return countFrom <= 0
    }
    override fun isDateInCurrentWeek(date:String): Boolean {
        val currentCalendar = Calendar.getInstance()
        val week = currentCalendar.get(WEEK_OF_YEAR)
        val year: Int = currentCalendar.weekYear
        val targetCalendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        // A malformed string throws ParseException to the caller.
        val userCreatedOn = sdf.parse(date)
        targetCalendar.time = userCreatedOn
        // Week-of-year is compared with the week year, so late-December days that Calendar
        // counts as week 1 still match.
        val targetWeek = targetCalendar.get(WEEK_OF_YEAR)
        val targetYear = targetCalendar.weekYear
        return week == targetWeek && year == targetYear
    }
    override fun getDateDiff(
        format:android.icu.text.SimpleDateFormat,
         oldDate:String,
         newDate:String
    ): Long {

        return try {
            // Whole days truncated toward zero, e.g. 36 hours apart gives 1; newDate before
            // oldDate gives a negative count. Any failure, including a parse error, returns 0, the
            // same as a same-day pair.
            TimeUnit.DAYS.convert(format.parse(newDate).time - format.parse(oldDate).time,
                TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     *
     * @return [Pair] (hours, minutes) left from now until the given time
     */
    override fun fetchHourMinutesFromNow(epochInMillis: Long): Pair<Long, Long>{
        val millis = epochInMillis - System.currentTimeMillis()
        // Both parts truncate toward zero: 90 minutes ahead gives (1, 30), and 90 minutes ago
        // gives (-1, -30).
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
        return Pair(hours, minutes)
    }

    override fun formatToAlarmDate(selectedDate: String): String {
        // Read in the device's default zone; a space rather than 'T' separates date and time, and
        // a mismatch throws ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Returns epoch seconds as text; HH reads a 24-hour clock.
        return (dateFormat.parse(selectedDate).time/1000).toString()
    }

    override fun formatTimeInfoParameterProps(timeFromStart: Int): String {
        val oldTime = System.currentTimeMillis()
        // The current time plus timeFromStart seconds, printed on a 12-hour clock with no AM/PM
        // marker, so 14:05:00 prints as "02:05:00"; a negative offset moves back.
        val formatter = SimpleDateFormat("hh:mm:ss", Locale("en"))
        val calendar = Calendar.getInstance()
        try {
            calendar.time = Date(oldTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.add(SECOND, timeFromStart)
        return formatter.format(calendar.time)
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    override fun previousOrNextMonthString(dateString: String, status: String): String {
        val formatter = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        val date = formatter.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the exact text "prev" moves back; any other status moves forward. Calendar.add
        // clamps the day, so the 31st moved into a 30-day month becomes the 30th.
        if (status == "prev")
            calendar.add(MONTH, -1)
        else
            calendar.add(MONTH, 1)
        return formatter.format(calendar.time)
    }
    /**
     *
     * @return [String] representing respective dates
     */
    @Throws(ParseException::class)
    override fun previousOrNextDateString(dateString: String, status: String): String {
        // Two-digit years, default locale; the same formatter is used for both input and output.
        val formatter: android.icu.text.DateFormat = android.icu.text.SimpleDateFormat(
            "MM/dd/yy",
            Locale.getDefault()
        )

        val date = formatter.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (status == "prev")
            // DAY_OF_YEAR addition carries across month and year ends, so the last day of a year
            // plus one gives the first day of the next year.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        else
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        return formatter.format(calendar.time)
    }

    /**
     *
     * @return [String] representing respective years
     */
    @Throws(ParseException::class)
    override fun previousOrNextYearString(dateString: String, status: String): String {
        // Plain integer stepping with the same "prev" rule; non-numeric text throws
        // NumberFormatException.
        var year = dateString.toInt()
        if (status == "prev") year--
        else year++
        return year.toString()
    }
    /**
     * @param format enum representing formatting type of weekdays
     * @param strict is true then weekdays represented in english locale
     * @return [ArrayList] contains week days.
     */
    override fun getWeekDays(format: WeekDayFormat, strict: Boolean): ArrayList<String> {
        // The weekday arrays are indexed by Calendar.SUNDAY to SATURDAY (1 to 7) and slot 0 is
        // empty.
        val dateFormatSymbols = when (format) {
            WeekDayFormat.FULL -> {
                if (strict) DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays ?: emptyArray()
                else DateFormatSymbols.getInstance().weekdays ?: emptyArray()
            }
            WeekDayFormat.SHORT -> {
                if (strict) DateFormatSymbols.getInstance(Locale.ENGLISH).shortWeekdays ?: emptyArray()
                else DateFormatSymbols.getInstance().shortWeekdays ?: emptyArray()
            }
        }
        val weekDaysList = arrayListOf<String>()
        dateFormatSymbols.forEach { weekDayText ->
            if (weekDayText.isNotEmpty()) {
                weekDaysList.add(weekDayText)
            }
        }
        return weekDaysList
    }
    override fun formatDate(currentDate: String, convertToLocalTime: Boolean): String {
        // The text has no offset, so it is read as local wall time.
        var date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            .parse(currentDate)
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale("en"))
        if (convertToLocalTime) {
            val tz = Calendar.getInstance().timeZone.id
            // Adding the zone offset treats the text as UTC: in a UTC+2 zone "T22:00:00" becomes
            // 00:00 the next day, so the printed day moves forward. This undoes getDateFormatted,
            // which writes GMT wall time.
            val milliUTC = date!!.time + TimeZone.getTimeZone(tz).getOffset(date.time)
            date = Date(milliUTC)
        }
        return formatter.format(date)
    }

    /**
     *
     * @return [ArrayList] contains the range of vacation days between startDate and endDate.
     */
    override fun getVacationDays(startDate: String, endDate: String): ArrayList<CalendarDay> {
        val listOfVacation = mutableListOf<CalendarDay>()

        // Both ends are moved to local days first, then re-parsed with a US formatter that reads
        // the English month abbreviations formatDate writes.
        val formattedVacationStartDate = formatDate(startDate, true)
        val formattedVacationEndDate = formatDate(endDate, true)
        val vacationStartDate =
            org.threeten.bp.format.DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
                .parse(formattedVacationStartDate, LocalDate.FROM)
        val vacationEndDate =
            org.threeten.bp.format.DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
                .parse(formattedVacationEndDate, LocalDate.FROM)

        var currentDay = vacationStartDate
        // Inclusive of both ends; a start after the end yields an empty list.
        while (!currentDay.isAfter(vacationEndDate)) {
            // material-calendarview 1.4 counts months from 0
            listOfVacation.add(CalendarDay.from(currentDay.year, currentDay.monthValue - 1, currentDay.dayOfMonth))
            currentDay = currentDay.plusDays(1)
        }

        // The cast holds because mutableListOf creates an ArrayList on the JVM.
        return listOfVacation as ArrayList
    }

    /**
     * Converts hours,minutes to seconds
     * @return [Long] representing time in seconds
     */
    override fun convertDayHoursMinToSecond(hours: Int, min: Int): Long {
        var value = 0L
        // Computed in Int, then widened, so overflow happens before toLong; (2, 30) gives 9000.
        value = (3600.times(hours)).plus(
            (60.times(min))).toLong()
        return value
    }
    override fun getWeekDayFromDate(date: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); a malformed string throws
        // ParseException to the caller.
        sdf.parse(date)?.let {
            calendar.time = it
        }
        return calendar.get(DAY_OF_WEEK)
    }
    override fun getHoursFromSeconds(seconds: Int): Int {
        // Truncating division, e.g. 3661 gives 1.
        return seconds / 3600
    }

    override fun getMinutesFromSeconds(seconds: Int): Int {
        // Minutes left after whole hours, e.g. 3661 gives 1.
        return seconds % 3600 / 60
    }

    override fun formatSecondsToHhMm(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds - hours * 3600) / 60
        // Seconds are dropped and hours are not capped at 24, e.g. 3661 gives "01:01" and 360000
        // gives "100:00".
        return "%02d".format(hours) + ":" + "%02d".format(minutes)
    }


    override fun getCurrentWeekStartDate(): Date {
        val calendar = Calendar.getInstance()
        // Steps back at most six days and keeps the current time of day.
        while (calendar[DAY_OF_WEEK] != calendar.firstDayOfWeek) {
            calendar.add(DAY_OF_MONTH, -1) // Substract 1 day until first day of week.
        }
        val startDateOfCalendar = calendar.time
        return startDateOfCalendar
    }

    /*** get current date to specify date***/
    override fun getCurrentDate(action: (Calendar) -> Unit) : Date {
        val calendar = Calendar.getInstance()
        // The caller mutates a calendar that starts at now, and the result is a snapshot taken
        // after the action runs.
        action.invoke(calendar)
        return Date(calendar.timeInMillis)
    }

    override fun getDateFormatter(): DateFormat {
        // US short date style, month first with a two-digit year.
        return DateFormat.getDateInstance(SHORT, Locale.US)
    }

    override fun getDateFormatted(toDate: Date): String {
        val dtFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Writes GMT wall time with no offset; formatDate and formatTime with convertToLocalTime
        // set turn such text back into local time.
        dtFormatter.timeZone = TimeZone.getTimeZone("GMT")
        return dtFormatter.format(toDate)
    }

    override fun getTimeFormatter(): DateFormat {
        val currentTimezone = Calendar.getInstance().timeZone
        // Short time style of the default locale, so 12- or 24-hour output follows device
        // settings.
        val dtFormatter = DateFormat.getTimeInstance(SHORT)
        dtFormatter.timeZone = currentTimezone
        return dtFormatter
    }

    override fun isDayToday(date: String, inputFormat: android.icu.text.SimpleDateFormat): Boolean {
        val actualDate = inputFormat.parse(date)
        // Today is judged in the device's default zone.
        return DateUtils.isToday(actualDate!!.time)
    }
    override fun getGmtForSpecificDate(dateString: String, inputFormat: android.icu.text.SimpleDateFormat, isStartDate: Boolean): String
    {
        val dateInMillis = inputFormat.parse(dateString)
        val dateFormatter = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = dateInMillis
        // The output carries the device zone offset, not GMT: start dates become 00:00:00 and end
        // dates 23:59:59 of the parsed local day. The 59 milliseconds are not printed by the
        // pattern.
        if(isStartDate){
            calendar[Calendar.MILLISECOND]  = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.HOUR_OF_DAY] = 0
        } else{
            calendar[Calendar.MILLISECOND]  = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.HOUR_OF_DAY] = 23
        }
        return dateFormatter.format(calendar.time)
    }

    override fun getDateBeforeDays(yourFormat : String, numberOfDays:Int):String{
        val convertedYourFormat = SimpleDateFormat(yourFormat,Locale.getDefault())
        convertedYourFormat.timeZone = TimeZone.getTimeZone("GMT")
        val calendar = Calendar.getInstance()
        // Counted back from now but printed in GMT, so near midnight the printed day can differ
        // from the local day.
        calendar.add(Calendar.DAY_OF_MONTH, -numberOfDays)
        return convertedYourFormat.format(calendar.time)
    }

    override fun getFullDateTTimeFormatter(): SimpleDateFormat {
        // The quoted 'z' prints the letter z itself, not a zone name; milliseconds are included.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'z'",
            Locale.getDefault())
    }
    override fun getDateTTimeFormatter(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ",
            Locale.getDefault())
    }

    override fun getTimeInMillis(dateString: String): Long {
        // A single Z reads offsets such as "+0530"; unparsable input returns 0.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        return try {
            inputFormat.parse(dateString).time
        } catch (e: ParseException) {
            0
        }
    }

    @Throws(ParseException::class)
    override fun getDifferenceBetweenDates(fromDate: String, toDate: String): Int {
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ",
            Locale.getDefault())
        val startDate = simpleDateFormat.parse(fromDate)
        val endDate = simpleDateFormat.parse(toDate)
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        if (startDate != null) {
            startTime.time = startDate
        }
        if (endDate != null) {
            endTime.time = endDate
        }
        // A zero difference becomes 1 ms, which still truncates to 0 days below.
        val diffTime = when ((endTime.timeInMillis - startTime.timeInMillis).toInt()) {
            0 -> 1L
            else -> (endTime.timeInMillis - startTime.timeInMillis)
        }
       // Whole days truncated toward zero, e.g. 47 hours give 1; an end before the start gives a
       // negative count.
       return TimeUnit.MILLISECONDS.toDays(diffTime).toInt()

    }

    override fun formatDate(timestamp: Long): String {
        // The timestamp is in seconds; output is medium date and time in the default locale and
        // zone.
        val date = Date(TimeUnit.SECONDS.toMillis(timestamp))
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault()).format(
            date
        )
    }

    override fun formatDateInfoParameterProps(timeFromStart: Int): String {
        // Uses the same start date as fetchDate, so timeFromStart = 1 prints the following day in
        // yyyy-MM-dd form.
        val oldTime = "2010-01-01"
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val calendar = Calendar.getInstance()
        try {
            formatter.parse(oldTime)?.let {
                calendar.time = it
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.add(DATE, timeFromStart)
        return formatter.format(calendar.time)
    }

    override fun formatTime(currentDate: String, strict: Boolean, convertToLocalTime: Boolean): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault())
        // A malformed string throws ParseException to the caller.
        var convertTZ: Date = sdf.parse(currentDate)
        if (convertToLocalTime) {
            val calendar = Calendar.getInstance()
            val timeZone1 = calendar.timeZone.id
            val dateWithTimeZone = Date(convertTZ.time)
            // Same offset shift as formatDate: the text is treated as UTC and moved into the
            // device zone.
            convertTZ = Date(dateWithTimeZone.getTime()
                    + TimeZone.getTimeZone(timeZone1).getOffset(dateWithTimeZone.getTime()))
        }
        // Strict gives 24-hour "HH:mm"; otherwise "hh:mm" with an English AM/PM marker.
        val formatter = when(strict){
            true -> SimpleDateFormat("HH:mm", Locale.ENGLISH)
            else -> SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        }
        return formatter.format(convertTZ)
    }

    override fun formatSubscriptionDateTime(validUntil: String): String {
        if (validUntil.isNotEmpty()) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault()).parse(validUntil)
            // Date part as dd/MM/yyyy followed by a space, then the unconverted 12-hour time, e.g.
            // "T14:30:00" ends in "02:30 PM"; an empty input returns an empty string without
            // parsing.
            val newDayStartTime = SimpleDateFormat("dd/MM/yyyy ", Locale.getDefault()).format(dateFormat) + formatTime(validUntil, false, false)
            return newDayStartTime
        }
        return ""
    }

    override fun getDateFromHourTimeString(datetext: String?): LocalTime? {
        if (datetext == null) { return null }
        return try {
            // the weekly schedule is written back with the hour unpadded ("6:00:00"), see
            // convertSecondsToDayHours
            LocalTime.parse(datetext, DateTimeFormatter.ofPattern("H:mm[:ss]"))
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }
    }

    override fun getDateFromVacationDay(day: CalendarDay, time: String, isItalyTimeFormat: Boolean): String {
        // The flag selects 24-hour "HH:mm"; otherwise a 12-hour time with a US AM/PM marker is
        // expected.
        val localTime = if(isItalyTimeFormat) {
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm", Locale.US)
            formatter.parse(time, org.threeten.bp.LocalTime.FROM)
        }else{
            val selectedTime = if(time == "12:00 AM") "12:00 AM" else time
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
            formatter.parse(selectedTime, org.threeten.bp.LocalTime.FROM)
        }
        // CalendarDay months are zero-based here, matching getVacationDays, hence the +1.
        val date: LocalDateTime = LocalDateTime.of(LocalDate.of(day.year, day.month + 1, day.day), localTime)
        // With no preferred offset, a local time in a DST gap is moved later by the gap length,
        // and in an overlap the earlier offset is used.
        val zonedDate = ZonedDateTime.ofLocal(date, ZoneId.systemDefault(), null)
        // XXX prints offsets such as "+02:00", and "Z" for a zero offset.
        val dateFormatter: org.threeten.bp.format.DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
            .toFormatter()
        return dateFormatter.format(zonedDate)
    }

    companion object {
        /**
         * Converts a HH:mm time to 12 hr format unless isItalyTimeFormat is true.
         */
        @JvmStatic
        fun getFormattedTime(strTime: String, isItalyTimeFormat: Boolean): String {
            // Reads a 24-hour time; non-Italian output uses the default locale's AM/PM text, so
            // "13:45" gives "01:45 PM" in English, while the Italian format returns the input
            // unchanged.
            val readFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            var date: Date? = null
            try {
                date = readFormat.parse(strTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var formattedTime = strTime
            if (!isItalyTimeFormat) {
                formattedTime = SimpleDateFormat("hh:mm aa").format(date)
            }
            return formattedTime
        }
    }
}
