/*
 * A holo-dark time picker dialog that limits minute choices to steps of interval minutes. When the
 * dialog is attached to a window, it finds the platform picker and its minute spinner by system
 * resource id, replaces the spinner's values with step labels and stores the picker. The positive
 * button then turns the chosen step index back into minutes for the listener.
 */
package com.welmevik.core.utils.ui

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.widget.NumberPicker
import android.widget.TimePicker

class CustomTimePickerDialog(
    context: Context?,
    private var mTimeSetListener: TimePickerDialog.OnTimeSetListener?,
    val hourOfDay: Int,
    val minute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, AlertDialog.THEME_HOLO_DARK, mTimeSetListener, hourOfDay, minute, is24HourView) {

    private var mTimePicker: TimePicker? = null
    private var interval = 15

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // The picker's minute holds a step index, so it is multiplied back into minutes: index
            // 3 with interval 15 reports 45.
            DialogInterface.BUTTON_POSITIVE -> if (mTimePicker != null && mTimeSetListener != null) {
                mTimePicker?.let { mTimePicker ->
                    mTimeSetListener?.onTimeSet(
                        mTimePicker, mTimePicker.hour,
                        mTimePicker.minute * interval
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Look up the platform's internal picker views to restrict minutes to the interval
            val timePicker = this.findViewById<TimePicker>(
                Resources.getSystem().getIdentifier("timePicker", "id", "android")
            )
            this.mTimePicker = timePicker
            val mMinuteSpinner = timePicker!!.findViewById<NumberPicker>(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            )!!

            mMinuteSpinner.minValue = 0
            // With interval 15 this gives indexes 0 to 3, labelled 00, 15, 30 and 45. The number
            // of labels built by the loop has to match this range.
            mMinuteSpinner.maxValue = 60 / interval - 1
            val displayedValues = arrayListOf<String>()
            var i = 0
            while (i < 60) {
                displayedValues.add(String.format("%02d", i))
                i += interval
            }
            mMinuteSpinner.displayedValues = displayedValues.toTypedArray()
            this.mTimePicker?.apply {
                this.hour = hourOfDay
                // Integer division turns the initial minute into a step index, so 37 becomes index
                // 2, which is shown as 30.
                this.minute = this@CustomTimePickerDialog.minute / interval

            }
        } catch (e: Exception) {
            // A failed lookup is only logged, and the dialog is shown with whatever setup had
            // already completed.
            e.printStackTrace()
        }
    }
}
