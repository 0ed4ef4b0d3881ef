/*
 * Binds one time row and lets the user change it with a time picker. Tapping the text opens the
 * dialog preset from the current props.time. The chosen time is then written back into the props,
 * the bound text is refreshed and the vacation listener is told. The preset parsing expects
 * props.time as "H:mm" in 24-hour mode or "h:mm AM/PM" otherwise, and other text makes the tap
 * throw when it is parsed.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.app.TimePickerDialog
import android.content.Context

import com.welmevik.scheduling.BR
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class TimeViewHolder(
    val binding: ItemTimeBinding,
    val context: Context,
    val listener: IVacationListener?
) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, KodeinAware {
    override val kodein by kodein(binding.root.context)
    /**
     * Kodein's instance delegate is lazy, so the util is resolved from the root view's context
     * container on first use, inside the click handler.
     */
    private val timeUtil by instance<ITimeUtil>()

    fun bind(props: TimeProps) {
        binding.props = props
        binding.timeTextView.setOnClickListener {
            timeUtil.showTimePickerDialogWithInterval(
                context,
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    props.time = timeUtil.formatTime(hour, minute, timeUtil.is24Hour(context))
                    // Replacing time does not refresh the view by itself, so this raises a change
                    // for displayText to make the bound text show the new value.
                    props.notifyPropertyChanged(BR.displayText)
                    // Skipped when no listener was supplied; the props already hold the new time
                    // either way.
                    listener?.onVacationTimeSelected(props)
                },
                // Convert a 12-hour "h:mm AM/PM" value to the 0-23 hour the picker expects
                if (timeUtil.is24Hour(context)) {
                    // 24-hour text already holds the picker's hour, e.g. "17:05" gives 17.
                    props.time.split(":").first().toInt()
                } else if (props.time.split(":").run { last().split(" ").last() } == "AM") {
                    // Midnight maps to hour 0, so "12:15 AM" gives 0 and "9:15 AM" gives 9.
                    props.time.split(":").first().toInt().let { if (it == 12) it - 12 else it }
                } else {
                    // Adds 12 except at noon, so "12:30 PM" stays 12 and "3:30 PM" becomes 15.
                    props.time.split(":").first().toInt().let { if (it == 12) it else it + 12 }
                },
                props.time.split(":").run {
                    last().split(" ").first().toInt()
                }
            )

        }
        // Applies the props now rather than on the next frame, so the row is up to date before it
        // is laid out.
        binding.executePendingBindings()
    }
}
