/*
 * Declares time helpers for formatting an hour and minute, showing a platform TimePickerDialog at
 * a given hour and minute, and checking whether a context uses 24-hour time.
 */
package com.welmevik.core.utils.timepicker

import android.content.Context
import android.app.TimePickerDialog

interface ITimeUtil {
    fun formatTime(
        hourOfDay: Int,
        minute: Int,
        is24Hour: Boolean
    ): String

    fun getNear15Minute(minute: Int): Int

    fun showTimePickerDialogWithInterval(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener,
        hourOfDay: Int,
        minute: Int
    )

    fun is24Hour(context: Context): Boolean

}
