/*
 * Sends a click on the add row to the holder's vacation listener, read at click time and skipped
 * when it is null.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.view.View

class VacationCalendarViewHolderClickListener(
    private val holder: VacationCalendarViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.listener?.onAddVacationClick()
    }
}
