/*
 * Shows a dialog with hour, minute and second NumberPickers, where the minute and second wheels
 * step by a fixed interval, and reports the chosen time through onTimeSetOption when OK is
 * pressed. The pickers are built in onCreateDialog, so they exist only after it runs. The minute
 * and second pickers hold indexes into label arrays rather than raw values.
 */
package com.welmevik.core.utils.timepicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmevik.consumer.R

class CustomTimePicker(
    private var initialHour: Int = 0, private var initialMinute: Int = 0,
    private var initialSeconds: Int = 0, private var minuteInterval: Int = 1,
    private var secondInterval: Int = 1, private var secondVisible: Boolean = true

) : DialogFragment() {

    /**
     * Receives the hour plus the minute and second picker indexes; with an interval of 15, index 2
     * means 30.
     */
    var onTimeSetOption: (hour: Int, minutes: Int, secs: Int) -> Unit = { _, _, _ -> }
    private var onCancelOption: () -> Unit = {}
    private lateinit var hourPicker: NumberPicker
    private lateinit var minPicker: NumberPicker
    private lateinit var timePickerLayout: View
    private lateinit var secPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity the dialog cannot be built, so the method throws
        // IllegalStateException.
        activity?.let { activity ->
            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(activity)
            val inflater: LayoutInflater = requireActivity().layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_time_picker, null)
            timePickerLayout = dialogView
            hourPicker = timePickerLayout.findViewById<NumberPicker>(R.id.hours)!!
            minPicker = timePickerLayout.findViewById<NumberPicker>(R.id.minutes)!!
            secPicker = timePickerLayout.findViewById<NumberPicker>(R.id.seconds)!!
            hourPicker.maxValue = 23
            minPicker.maxValue = 60
            secPicker.maxValue = 60
            hourPicker.minValue = 0
            minPicker.minValue = 0
            secPicker.minValue = 0
            hourPicker.value = initialHour
            // Initial values become indexes: with interval 15, a minute of 30 gives 30 / 15 = 2,
            // and 40 is rounded down to 2.
            minPicker.value = initialMinute / minuteInterval
            secPicker.value = initialSeconds / secondInterval
            // One label per step from 0 to 60: interval 15 gives 60 / 15 + 1 = 5 labels, 0, 15,
            // 30, 45 and 60.
            val length = 60 / minuteInterval + 1
            val values = Array(length) {
                "${(0 + it * minuteInterval)}"
            }
            val secondLength = 60 / secondInterval + 1
            val secondValue = Array(secondLength) {
                "${(0 + it * secondInterval)}"
            }
            // The last label (60) stays outside the selectable range
            minPicker.maxValue = if (length >= 2) {
                // With 5 labels the highest index is 3, so the wheel ends at 45; an interval above
                // 60 leaves one label and a maximum of 0.
                length - 2
            } else {
                0
            }
            minPicker.displayedValues = values
            secPicker.maxValue = if (secondLength >= 2) {
                secondLength - 2
            } else {
                0
            }
            secPicker.displayedValues = secondValue
            if (!secondVisible)
                timePickerLayout.findViewById<LinearLayout>(R.id.sLayout)!!.visibility = View.GONE
            builder.setView(timePickerLayout)

            builder.setPositiveButton(R.string.ok) { _, _ ->
                var second = secPicker.value
                // When the seconds row is hidden, 0 is reported whatever the picker holds.
                if (!secondVisible) second = 0
                onTimeSetOption.invoke(hourPicker.value, minPicker.value, second)
            }

            builder.setNegativeButton(R.string.cancel) { _, _ ->

            }
            alertDialog = builder.create()
            return alertDialog
        } ?: throw IllegalStateException("Activity cannot be null")

    }

}
