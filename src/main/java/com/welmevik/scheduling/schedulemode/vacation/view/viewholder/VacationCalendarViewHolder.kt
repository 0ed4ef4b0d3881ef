/*
 * Holds the vacation calendar row. It exposes the binding's calendar so callers can mark dates
 * with decorators, and it connects the add row and day taps to the vacation listener. The owner
 * must call the listener setup methods after construction, because the constructor does not run
 * them.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.scheduling.databinding.ItemVacationCalendarBinding
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCustomDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class VacationCalendarViewHolder(
    val binding: ItemVacationCalendarBinding,
    val context: Context,
    val listener: IVacationListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call adds another decorator and keeps the earlier ones, so calling it again on every
     * bind stacks them.
     */
    fun setDecorator(drawable: Drawable?, dateList: List<CalendarDay>) {
        calendarView.addDecorator(CalendarCustomDecorator(drawable, dateList))
    }

    val calendarView: MaterialCalendarView = binding.calendarView

    /** The add row starts a new vacation. */
    fun setListeners() {
        // The click goes through a separate listener that reads this holder's listener at click
        // time.
        binding.addTextView.setOnClickListener(VacationCalendarViewHolderClickListener(this))
    }

    /** A tap on a vacation's day opens that vacation for editing. */
    fun setOnDateChangedListener1(calendarView: MaterialCalendarView) {
        // Attaches to the view passed in, which need not be this holder's calendarView; with a
        // null listener the tap does nothing.
        calendarView.setOnDateChangedListener { _, date, _ -> listener?.onEditVacationClick(date) }
    }
    var isViewHighlight: Boolean = true
}
