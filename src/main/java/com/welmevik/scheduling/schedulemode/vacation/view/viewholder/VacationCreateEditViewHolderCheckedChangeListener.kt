/*
 * Handles presses on the vacation switch. Each press records the new state on the vacation in
 * props, then repaints the chosen days: with the edit drawables when the switch is on and the
 * disabled ones when it is off. In edit mode the days come from the vacation itself. When
 * creating, they come from the range ObjectRef shared with the calendar's range listener, and only
 * after lastDate shows that a range was picked.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.widget.CompoundButton

import com.prolificinteractive.materialcalendarview.CalendarDay

import kotlin.jvm.internal.Ref

class VacationCreateEditViewHolderCheckedChangeListener(
    private val holder: VacationCreateEditViewHolder,
    private val selectedRange: Ref.ObjectRef<List<CalendarDay>?>
) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses count; setChecked from code also calls this listener but leaves
        // isPressed false.
        if (buttonView.isPressed) {
            holder.props!!.selectedVacation?.isEnable = isChecked
            if (isChecked) {
                if (holder.props!!.isEditVacation) {
                    holder.props!!.selectedVacation?.dates?.let {
                        holder.decorateWithInstance(it)
                    }
                } else if (holder.lastDate != null) {
                    // Throws if lastDate is set while no range is held.
                    holder.decorateWithInstance(
                        selectedRange.element
                            ?: throw UninitializedPropertyAccessException("lateinit property selectedRange has not been initialized")
                    )
                }
            } else {
                if (holder.props!!.isEditVacation) {
                    holder.props!!.selectedVacation?.dates?.let {
                        holder.decorateDisableVacationDates(it)
                    }
                } else if (holder.lastDate != null) {
                    holder.decorateDisableVacationDates(
                        selectedRange.element
                            ?: throw UninitializedPropertyAccessException("lateinit property selectedRange has not been initialized")
                    )
                }
            }
        }
    }
}
