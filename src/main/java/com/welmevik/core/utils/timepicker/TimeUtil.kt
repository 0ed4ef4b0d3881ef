/*
 * Formats an hour and minute as text in 24-hour or 12-hour style, rounds a minute to the nearest
 * quarter hour, reads the device's 24-hour setting, and opens the interval time picker. Both the
 * 24-hour check and the picker take that style from the device's DateFormat setting.
 */
package com.welmevik.core.utils.timepicker

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import com.welmevik.core.utils.ui.CustomTimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeUtil : ITimeUtil {
    override fun formatTime(hour: Int, minute: Int, is24Hour: Boolean): String {
        // The calendar keeps today's date and only hour and minute are replaced, so just those two
        // fields reach the output.
        val calendar : Calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        return if(is24Hour) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
        } else {
            val amPm = when (calendar[Calendar.AM_PM]) {
                Calendar.AM -> "AM"
                Calendar.PM -> "PM"
                else -> ""
            }

            // Calendar.HOUR is 0 to 11, so 0 shows as 12. Hour 0, minute 5 gives "12:05 AM", and
            // hour 13 gives "01:05 PM".
            val hour = calendar[Calendar.HOUR].run {
                if (this == 0) "12" else if (this < 10) "0$this" else this.toString()
            }

            val min = calendar[Calendar.MINUTE].run {
                if (this < 10) "0$this" else this.toString()
            }
            "$hour:$min $amPm"
        }
    }


    /**
     * Convert time value to Nearest Quarter of an Hour
     *
     * @param minute Minute. May be any fixed value.
     * @return time value, which is based on the quarter hour.
     */
    override fun getNear15Minute(minute: Int): Int {
        // A remainder of 8 or more rounds up, so 52 gives 45 and 53 gives 60. The result can reach
        // 60 rather than wrapping to 0.
        val remainder = minute % 15
        return if (remainder >= 8) minute - remainder + 15
        else minute - remainder
    }

    override fun is24Hour(context: Context): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    override fun showTimePickerDialogWithInterval(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener,
        hourOfDay: Int,
        minute: Int
    ) {
        // The picker's 24-hour mode follows the device setting, not a caller argument.
        CustomTimePickerDialog(
            context,
            listener,
            hourOfDay,
            minute,
            DateFormat.is24HourFormat(context)
        ).show()
    }
}
