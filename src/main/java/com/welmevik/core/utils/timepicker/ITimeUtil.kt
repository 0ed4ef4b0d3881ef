package com.welmevik.core.utils.timepicker

import android.content.Context
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.`TimeViewHolder$$ExternalSyntheticLambda1`

interface ITimeUtil {
    /**
     * is24Hour is passed in rather than read from a Context, so formatting needs no Android state.
     */
    fun formatTime(
        hourOfDay: Int,
        minute: Int,
        is24Hour: Boolean
    ): String

    fun getNear15Minute(minute: Int): Int

    fun showTimePickerDialogWithInterval(
        context: Context,
        listener: `TimeViewHolder$$ExternalSyntheticLambda1`,
        hourOfDay: Int,
        minute: Int
    )

    fun is24Hour(context: Context): Boolean

}
