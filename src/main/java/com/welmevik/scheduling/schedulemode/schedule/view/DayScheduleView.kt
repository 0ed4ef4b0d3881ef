package com.welmevik.scheduling.schedulemode.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.welmevik.consumer.R
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.scheduling.databinding.ViewDayScheduleHeaderBinding
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.utils.EventType

/**
 * One day row (or day range row) of a week schedule: its name with a menu (copy, delete), the
 * events as coloured blocks weighted by their hours and their labels below. WeekScheduleAdapter
 * fills the blocks; a tap on a block edits its event, a tap on the empty row or a blank block adds
 * one, a long press shows the event's times.
 */
class DayScheduleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var daySchedule: DayScheduleProps? = null
    var adapterPosition = 0
    val eventList = ArrayList<EventProps>()
    val dateUtil = DateUtil()
    val modeNameLabelFormat: String = context.getString(R.string.schedule_event_label)

    val binding: ViewDayScheduleHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_day_schedule_header, this, false)
    val eventContainer = LinearLayout(context)
    val eventLabelContainer = LinearLayout(context)

    private var listener: IWeekScheduleActions? = null

    init {
        orientation = VERTICAL
        addView(binding.root)
        addView(eventContainer, LayoutParams(LayoutParams.MATCH_PARENT, getPxFromDp(24)))
        addView(eventLabelContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        eventContainer.setOnClickListener { listener?.onDayModeClicked(adapterPosition, null) }
        binding.textViewMore.setOnClickListener { view ->
            val props = daySchedule ?: return@setOnClickListener
            PopupMenu(context, view).apply {
                menu.add(0, 0, 0, R.string.copy)
                menu.add(0, 1, 1, R.string.delete)
                setOnMenuItemClickListener {
                    if (it.itemId == 0) listener?.onCopyScheduleClicked(adapterPosition, props)
                    else listener?.onDeleteScheduleClicked(adapterPosition, props)
                    true
                }
            }.show()
        }
    }

    fun setEventClickListener(listener: IWeekScheduleActions) {
        this.listener = listener
    }

    /**
     * A scheduled event is edited; a blank one stands for free time, where a new event goes. Both
     * name the row, whose day range the mode selection takes from the week format.
     */
    fun onEventClick(event: EventProps) {
        if (event.eventType == EventType.BLANK) listener?.onDayModeClicked(adapterPosition, null)
        else listener?.onDayModeClicked(adapterPosition, event)
    }

    fun onEventLongClick(event: EventProps) {
        val index = eventList.indexOf(event)
        val view = if (index in 0 until eventContainer.childCount) eventContainer.getChildAt(index) else eventContainer
        listener?.onDayModeLongPress(event, view)
    }

    fun getPxFromDp(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
