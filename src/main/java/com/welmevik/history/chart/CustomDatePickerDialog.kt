/*
 * Two DatePickers stacked in an AlertDialog give the first and the last day. The Done button turns
 * them into formatted bounds and a resolution on ChartActivity's shared fields, then calls the
 * host activity. Those fields are set before the callback, so the activity reads the new range.
 */
package com.welmevik.history.chart

import android.app.AlertDialog
import android.app.Dialog
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.welmevik.consumer.R
import com.welmevik.history.chart.props.DateRange
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Picks a custom range: a first and a last day, back as far as ChartActivity.rangeBarEndValue days
 * (the history subscription's limit). Done sets ChartActivity's dateFrom, dateTo and customDateRange
 * and tells the activity.
 */
class CustomDatePickerDialog : DialogFragment() {

    /**
     * The host activity must implement this interface; Done casts activity to it and throws if it
     * does not.
     */
    interface OnCustomDialogListener {
        fun onDoneButtonClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is today minus rangeBarEndValue days, at the current time of day; toInt drops any
        // fraction of a day.
        val earliest = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -ChartActivity.rangeBarEndValue.toInt()) }
        val fromPicker = DatePicker(requireContext())
        val toPicker = DatePicker(requireContext())
        for (picker in listOf(fromPicker, toPicker)) {
            picker.minDate = earliest.timeInMillis
            // No day after the current moment can be picked.
            picker.maxDate = System.currentTimeMillis()
        }
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(fromPicker)
            addView(toPicker)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.custom)
            .setView(layout)
            .setPositiveButton(R.string.done) { _, _ ->
                val from = Calendar.getInstance().apply { set(fromPicker.year, fromPicker.month, fromPicker.dayOfMonth, 0, 0, 0) }
                // The last day runs to 23:59:59, so it is included in full. Calendar.set leaves
                // the milliseconds at the current moment's value.
                val to = Calendar.getInstance().apply { set(toPicker.year, toPicker.month, toPicker.dayOfMonth, 23, 59, 59) }
                // ZZ writes the device's offset in the -0800 form.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
                ChartActivity.dateFrom = format.format(from.time)
                ChartActivity.dateTo = format.format(to.time)
                // the span picks the resolution as ChartActivity does for a custom period
                val days = TimeUnit.MILLISECONDS.toDays(to.timeInMillis - from.timeInMillis)
                // For example, 0 or 1 day gives DAY, 2 to 30 days give MONTH, and 31 or more give
                // YEAR; WEEK is never chosen here.
                ChartActivity.customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                (activity as OnCustomDialogListener).onDoneButtonClick()
            }
            .create()
    }
}
