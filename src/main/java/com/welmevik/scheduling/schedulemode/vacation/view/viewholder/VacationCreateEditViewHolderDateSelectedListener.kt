/*
 * Handles a single day tapped on the calendar. It stores the day on the holder; then, in edit
 * mode, a selecting tap widens the range and a deselecting tap picks an end to pair with. When
 * creating, the same happens only for days not already in props.dates, and a selecting tap also
 * sets isFirstSelection.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

class VacationCreateEditViewHolderDateSelectedListener(
    private val holder: VacationCreateEditViewHolder
) : OnDateSelectedListener{
    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        holder.selectedFirstDate = date
        if (holder.props!!.isEditVacation) {
            if (selected) {
                holder.selectRange(widget, date)
            } else {
                holder.selectRangeWithDifference(widget, date)
            }
        } else {
            // flatten merges the nested lists, so a day found in any of them is ignored.
            if (!holder.props!!.dates.flatten().contains(date)) {
                if (selected) {
                    holder.isFirstSelection = true
                    holder.selectRange(widget, date)
                } else {
                    holder.selectRangeWithDifference(widget, date)
                }
            }
        }
    }
}
