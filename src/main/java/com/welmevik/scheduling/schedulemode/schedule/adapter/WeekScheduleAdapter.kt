/*
 * Builds the rows of a week schedule: one per day range of the chosen week format, followed by one
 * row that opens the week format change. setData asks the fragment's view model to group events by
 * day, lets the fragment build each day's event list, stores the rows in scheduleList and
 * refreshes the list. Binding a schedule row hands the row's props and the click listener to its
 * day view. addEventsToScheduleView then rebuilds one coloured block and one label per event,
 * sized by the hours the event lasts. Item count and view type both derive from scheduleList, so
 * the format row always sits at the last position.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.scheduling.databinding.ItemChangeWeekFormatBinding
import com.welmevik.scheduling.databinding.ItemDayScheduleViewBinding
import com.welmevik.scheduling.schedulemode.schedule.IWeekScheduleActions
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.DayScheduleView
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.welmevik.scheduling.R as SchedulingR

class WeekScheduleAdapter(
    listener: WeekScheduleFragment,
    val isWeekFormatAvailable: Boolean,
    val weekFormatID: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as the action interface for click callbacks; setData casts it back to
     * WeekScheduleFragment to reach its view model and list builder, which works because the
     * constructor only accepts that fragment type.
     */
    val listener: IWeekScheduleActions = listener
    /**
     * Holds the rows for positions 0 until its size; setData clears and refills it on each call.
     */
    val scheduleList = ArrayList<DayScheduleProps>()


    /**
     * To return the total count of the list items
     *
     * @return - the size of the DayScheduleProps list plus 1 for the trailing change-format item
     */
    override fun getItemCount(): Int {
        return scheduleList.count() + 1
    }

    /**
     * Used to determine the view type of the represented position.
     * The position after the last schedule is the change-format item (1), all others are schedules (0)
     *
     * @param position - of the view item in the recycler view
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == scheduleList.count()) 1 else 0
    }

    /**
     * Create a new ViewHolder to represent an item
     *
     * @param parent - of the recycler view
     * @param viewType - to render the view according to its type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ScheduleViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_day_schedule_view, parent, false
                    )
                )
            }
            1 -> {
                ChangeFormatViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_change_week_format, parent, false
                    )
                )
            }
            else -> {
                // getItemViewType only yields 0 or 1, so any other type ends here with an
                // exception.
                throw RecyclerViewExceptions.ViewHolderIllegalStateException()
            }
        }

    }

    /**
     * To bind the ViewHolder with data at the represented position
     *
     * @param holder - which should be updated in the represented position
     * @param position - and the representation of the view to bind
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScheduleViewHolder) {
            val schedule = holder.binding.schedule
            val props = getItem(position)
            schedule.daySchedule = props
            schedule.adapterPosition = holder.adapterPosition
            schedule.binding.textViewDayName.text = props.title
            schedule.setEventClickListener(listener)
            // The day view's event list and both containers are cleared inside
            // addEventsToScheduleView, so a recycled holder shows none of the blocks from the day
            // it showed before.
            addEventsToScheduleView(schedule, props.eventList)
        } else {
            if (holder is ChangeFormatViewHolder)
                holder.binding.root.apply {
                    // The row stays counted even when hidden, so positions and view types don't
                    // depend on isWeekFormatAvailable.
                    this.visibility = if (isWeekFormatAvailable) View.VISIBLE else View.GONE
                    this.setOnClickListener {
                        this@WeekScheduleAdapter.listener.onChangeWeekFormatClicked()
                    }
                }
        }
    }

    /**
     * The rows of the schedule: one per day range of its week format (the first dayCount days),
     * each with its events and blank fillers as the fragment prepares them.
     */
    fun setData(events: ArrayList<EventProps>, weekFormatId: Int, dayCount: Int) {
        val fragment = listener as WeekScheduleFragment
        val eventMap = fragment.viewModel.clubEventsForEachDay(events)
        scheduleList.clear()
        // Ranges starting at or past dayCount are dropped; with dayCount 5, a range starting at 5
        // or 6 gives no row.
        WeekFormat.fromWeekFormatId(weekFormatId).dayRange.filter { it.startDay < dayCount }.forEach { range ->
            scheduleList.add(
                DayScheduleProps(
                    fragment.prepareEventList(range.startDay, eventMap),
                    WeekDays().getDisplayNameForDayRange(range.startDay, range.endDay)
                )
            )
        }
        // The whole list is refreshed, as the number of rows can change and the format row moves
        // with it.
        notifyDataSetChanged()
    }

    /**
     * Fills the day schedule view with one coloured block and one label per event,
     * weighted by the hours each event lasts
     */
    private fun addEventsToScheduleView(schedule: DayScheduleView, segmentList: ArrayList<EventProps>) {
        schedule.eventList.clear()
        schedule.eventList.addAll(segmentList)
        // Compares against the constructor's weekFormatID, not the id passed to setData; SRC_IN
        // replaces the drawables' colour with dark grey while keeping their shape.
        if (weekFormatID == WeekFormat.FORMAT_WHOLE_WEEK.id) {
            for (drawable in schedule.binding.textViewMore.compoundDrawablesRelative) {
                drawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(schedule.binding.textViewMore.context, android.R.color.darker_gray),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        // Both containers are emptied before the empty check, so a day without events shows no
        // blocks at all.
        schedule.eventLabelContainer.removeAllViews()
        schedule.eventContainer.removeAllViews()
        val eventList = schedule.eventList
        if (eventList.isEmpty()) return

        eventList.sortBy { it.startTime }
        if (eventList[0].startTime != 0L) {
            // The day starts with the last event carried over from the previous day
            val last = eventList[eventList.size - 1]
            // Inserted at index 0 with startTime 0, so the list stays sorted and the blocks cover
            // the day from midnight; it copies mode, type and enabled state of the latest event,
            // e.g. events at 28800 and 64800 seconds become three blocks starting at 0, 28800 and
            // 64800.
            eventList.add(
                0,
                EventProps(
                    last.id, 0L, last.mode, last.startDay, last.startDay + 1, last.eventType,
                    isEnabled = last.isEnabled
                )
            )
        }

        val context = schedule.context
        eventList.forEachIndexed { index, event ->
            schedule.eventContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, android.R.color.white)

            val eventView = ImageView(context)
            val modeColors = context.resources.getStringArray(R.array.mode_colors)
            var color = ContextCompat.getColor(context, R.color.colorEmptyEvent)
            // Blank events and modes with modeId below 50 keep the empty colour; from 50 up the
            // colour is taken from mode_colors at (modeId − 50) modulo its size, e.g. modeId 53
            // with 8 colours picks index 3.
            if (event.eventType != EventType.BLANK) {
                var modeId = event.mode.modeId
                if (modeId >= 50) {
                    modeId -= 50
                    color = Color.parseColor(modeColors[abs(modeId % modeColors.size)])
                }
            }
            eventView.backgroundTintList = ColorStateList.valueOf(color)
            // Disabled events get their tint at alpha 128 of 255 and a diagonal pattern stretched
            // over the whole block.
            if (!event.isEnabled) {
                eventView.backgroundTintList?.let { eventView.backgroundTintList = it.withAlpha(128) }
                eventView.scaleType = ImageView.ScaleType.FIT_XY
                eventView.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_diagonal_pattern, null)
                )
            }
            eventView.layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

            val label = TextView(context)
            label.maxLines = 2
            label.textSize = 9.0f
            label.setTextColor(context.getThemedColor(R.attr.colorTitle))
            // Only scheduled or disabled events get the mode name and start time, the time
            // formatted from startTime plus one second.
            if (event.eventType == EventType.SCHEDULED || !event.isEnabled) {
                label.text = String.format(
                    schedule.modeNameLabelFormat,
                    event.mode.displayName,
                    formatTime(schedule, event.startTime + 1L)
                )
            }
            label.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
            label.gravity = Gravity.CENTER_HORIZONTAL

            // Hours from the start of this event to the start of the next one (or to midnight for the last)
            val nextStartTime =
                if (index < eventList.size - 1) eventList[index + 1].startTime else eventList[0].startTime
            // The minutes come from the text after the colon of the second value; if this start
            // gives hour 8 with "08:30" and the next gives 18 with "18:00", the weight is 18 − 8.5
            // = 9.5.
            val nextHours = schedule.dateUtil.convertSecondsToDayHours(true, nextStartTime)
            val nextStart = nextHours.first.toFloat() + nextHours.second.split(":")[1].toFloat() / 60
            val startHours = schedule.dateUtil.convertSecondsToDayHours(true, event.startTime)
            val startMinutes = startHours.second.split(":")[1].toFloat() / 60
            // The last block always runs to 24, so the wrap to eventList[0] above only fills
            // nextStartTime.
            val end = if (index == eventList.size - 1) 24f else nextStart
            val weight = end - (startHours.first.toFloat() + startMinutes)

            (eventView.layoutParams as LinearLayout.LayoutParams).weight = weight
            if (eventView.width < 28 && eventList[index].eventType != EventType.BLANK) {
                eventView.layoutParams.width = 28
            }
            (label.layoutParams as LinearLayout.LayoutParams).weight = weight
            // A negative weight, where the end comes before the start, is set to 1 for both label
            // and block so they still take space.
            if ((label.layoutParams as LinearLayout.LayoutParams).weight < 0.0f) {
                (label.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                (eventView.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
            }
            if (label.width < 28) {
                label.layoutParams.width = 28
            }
            // Short events only show their start time
            if (24f / (eventView.layoutParams as LinearLayout.LayoutParams).weight > 10.0f && eventList.size > 2) {
                // 24 / weight passes 10 when the block lasts under 2.4 hours, e.g. 2 hours gives
                // 12; with two blocks or fewer the longer label is kept.
                label.text = formatTime(schedule, event.startTime + 1L)
            }

            // The first block is rounded on the left, or on every side when it is the only one;
            // the last is rounded on the right; middle ones are square; all but the first get a 2
            // dp start margin as a gap.
            if (index == 0) {
                if (eventList.size > 1) {
                    eventView.setBackgroundResource(R.drawable.background_with_left_rounded_corners)
                } else {
                    eventView.setBackgroundResource(R.drawable.schedule_mode_background)
                }
            } else if (index == eventList.size - 1) {
                (eventView.layoutParams as LinearLayout.LayoutParams).marginStart = schedule.getPxFromDp(2)
                eventView.setBackgroundResource(R.drawable.background_with_right_rounded_corners)
            } else {
                eventView.setBackgroundResource(R.drawable.background_with_sharp_corners)
                (eventView.layoutParams as LinearLayout.LayoutParams).marginStart = schedule.getPxFromDp(2)
            }

            eventView.setOnLongClickListener {
                schedule.onEventLongClick(event)
                true
            }
            eventView.setOnClickListener { schedule.onEventClick(event) }
            // Cleared after the short-event rule, which may have set a time, so filler blocks
            // never show text.
            if (event.eventType == EventType.BLANK) {
                label.text = ""
            }
            // Labels and blocks are added in the same order with the same weights, so each label
            // lines up with its block.
            schedule.eventLabelContainer.addView(label)
            schedule.eventContainer.addView(eventView)
            schedule.invalidate()
        }
    }

    /**
     * Converts seconds of the day to a "HH:mm" time, shown as "hh:mm aa" when the device uses 12-hour format
     */
    private fun formatTime(schedule: DayScheduleView, seconds: Long): String {
        // The second value is "HH:mm" text; 24-hour devices get it unchanged, others get it parsed
        // and reformatted as "hh:mm aa", e.g. "18:30" becomes "06:30 PM" in an English locale.
        var time = schedule.dateUtil.convertSecondsToDayHours(true, seconds).second.toString()
        val is24HourFormat = DateFormat.is24HourFormat(schedule.context)
        val date: Date? = try {
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        if (!is24HourFormat) {
            time = SimpleDateFormat("hh:mm aa").format(date)
        }
        return time
    }

    inner class ScheduleViewHolder(val binding: ItemDayScheduleViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ChangeFormatViewHolder(val binding: ItemChangeWeekFormatBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only valid below scheduleList's size; onBindViewHolder calls it just for schedule holders,
     * which are only created for those positions.
     */
    private fun getItem(position: Int) = scheduleList[position]
}
