/*
 * Binds one calendar item for creating or editing a vacation: a MaterialCalendarView where a range
 * of days is picked, a switch that enables the vacation and a name field. addListeners wires all
 * three. Its range listener stores firstDate and lastDate, which selectRange and
 * selectRangeWithDifference read when the date listener passes them a tap. The decorate methods
 * paint a day list with start, end and middle drawables from the enabled, disabled or edit set,
 * and the switch listener calls them. props should be set before addListeners, since the held
 * range starts from it, and must be non-null by the first tap or switch press, which read it with
 * !!.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.welmevik.consumer.R
import com.welmevik.scheduling.databinding.ItemCalendarBinding
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCurrentDateDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCustomDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import org.threeten.bp.LocalDate

import kotlin.jvm.internal.Ref

/**
 * Holds the views of one item and the selection state its listeners share; with a null listener,
 * date and name changes reach no one.
 */
class VacationCreateEditViewHolder(val binding: ItemCalendarBinding, val context: Context, val listener: IVacationListener?) : RecyclerView.ViewHolder(binding.root){
    val calendarView: MaterialCalendarView = binding.calendarView
    /**
     * Filled only by decorateWithInstance, with each decorator it adds to the calendar.
     */
    val mDecorators = ArrayList<DayViewDecorator>()
    val toggleView: SwitchMaterial = binding.vacationToggleButton
    val nameEditTextView: TextInputEditText = binding.vacationNameInputEditText
    /**
     * Ends of the last range the range listener reported; that listener sets both from one list,
     * so they are both null or both set.
     */
    var firstDate: CalendarDay? = null
    var lastDate: CalendarDay? = null
    /**
     * The last tapped day, written by the date listener.
     */
    var selectedFirstDate: CalendarDay? = null
    var isOverLapped = false
    /**
     * Set true by the date listener on a selecting tap in create mode; nothing in this class
     * resets it.
     */
    var isFirstSelection = false
    var props: VacationCreateEditCalendarProps?= null

    /**
     * Paints the days as an enabled vacation: the first day gets the start drawable, the last the
     * end drawable and the days between the middle one. dates must not be empty, since first()
     * throws on an empty list.
     */
    fun decorateDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()
        setDecorator(ContextCompat.getDrawable(context, R.drawable.start_vacation_date)!!, arrayListOf(dates.first()))
        setDecorator(ContextCompat.getDrawable(context, R.drawable.end_vacation_date)!!, arrayListOf(dates.last()))

        // For five days, start is 1 and end is 4, so subList(1, 4) gives the three middle days;
        // for two days both are 1 and the middle is empty. end is the first index of a day equal
        // to the last one.
        val start = dates.indexOf(dates.firstOrNull()) + 1
        val end = dates.indexOf(dates.lastOrNull())
        val between = if (end > start) dates.subList(start, end).toList() else dates.subList(end, start).toList()
        setDecorator(ContextCompat.getDrawable(context, R.drawable.center_vacation_dates)!!, between)
    }

    /**
     * Same layout with the disabled drawables; an empty list paints nothing.
     */
    fun decorateDisableVacationDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()
        if (dates.isNotEmpty()) {
            setDecorator(ContextCompat.getDrawable(context, R.drawable.start_vacation_create_edit_disable_date)!!, arrayListOf(dates.first()))
            setDecorator(ContextCompat.getDrawable(context, R.drawable.end_vacation_disable_date)!!, arrayListOf(dates.last()))

            val start = dates.indexOf(dates.firstOrNull()) + 1
            val end = dates.indexOf(dates.lastOrNull())
            val between = if (end > start) dates.subList(start, end).toList() else dates.subList(end, start).toList()
            setDecorator(ContextCompat.getDrawable(context, R.drawable.center_disable_vacation_dates)!!, between)
        }
    }

    /**
     * Same layout with the edit drawables, but through setEditDecorator, so each of its three
     * calls also adds a today decorator.
     */
    fun decorateEditDates(dates: List<CalendarDay>) {
        calendarView.invalidateDecorators()
        setEditDecorator(ContextCompat.getDrawable(context, R.drawable.start_vacation_create_edit_date)!!, arrayListOf(dates.first()))
        setEditDecorator(ContextCompat.getDrawable(context, R.drawable.end_vacation_create_edit_date)!!, arrayListOf(dates.last()))

        val start = dates.indexOf(dates.firstOrNull()) + 1
        val end = dates.indexOf(dates.lastOrNull())
        val between = if (end > start) dates.subList(start, end).toList() else dates.subList(end, start).toList()
        setEditDecorator(ContextCompat.getDrawable(context, R.drawable.center_vacation_create_edit_dates)!!, between)
    }

    /**
     * Uses the edit drawables like decorateEditDates, but adds no today decorator and also keeps
     * each decorator in mDecorators; an empty list is skipped.
     */
    fun decorateWithInstance(dates: List<CalendarDay>){
        if(dates.isNotEmpty()) {
            calendarView.invalidateDecorators()
            CalendarCustomDecorator(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.start_vacation_create_edit_date
                )!!, arrayListOf(dates.first())
            ).apply {
                mDecorators.add(this)
                calendarView.addDecorator(this)
            }
            CalendarCustomDecorator(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.end_vacation_create_edit_date
                )!!, arrayListOf(dates.last())
            ).apply {
                mDecorators.add(this)
                calendarView.addDecorator(this)
            }
            val start = dates.indexOf(dates.firstOrNull()) + 1
            val end = dates.indexOf(dates.lastOrNull())
            val between = if (end > start) dates.subList(start, end).toList() else dates.subList(end, start).toList()
            CalendarCustomDecorator(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.center_vacation_create_edit_dates
                )!!, between
            ).apply {
                mDecorators.add(this)
                calendarView.addDecorator(this)
            }


        }
    }

    /**
     * Widens the calendar selection when the tapped day lies outside firstDate..lastDate: before
     * it gives date..lastDate, after it firstDate..date. A day inside the range, or no firstDate,
     * changes nothing. (material-calendarview 1.4 counts months from 0, LocalDate from 1.)
     */
    fun selectRange(widget: MaterialCalendarView, date: CalendarDay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val selectedDate = LocalDate.of(date.year, date.month + 1, date.day)

            val firstDates = if (firstDate != null) LocalDate.of(firstDate!!.year, firstDate?.month!! + 1, firstDate?.day!!) else null
            val lastDates = if (lastDate != null) LocalDate.of(lastDate!!.year, lastDate?.month!! + 1, lastDate?.day!!) else null

            if (firstDates != null) {
                if (selectedDate < firstDates) {
                    // With a range of 10 to 14 June, a tap on 8 June selects 8 to 14 June and a
                    // tap on 16 June selects 10 to 16 June.
                    widget.selectRange(date, lastDate)
                }else if (selectedDate > lastDates!!) {
                    widget.selectRange(firstDate, date)
                }
            }
        } else {
            val selectedDate = LocalDate.of(date.year, date.month + 1, date.day)

            val firstDates = if (firstDate != null) LocalDate.of(firstDate!!.year, firstDate?.month!! + 1, firstDate?.day!!) else null
            val lastDates = if (lastDate != null) LocalDate.of(lastDate!!.year, lastDate?.month!! + 1, lastDate?.day!!) else null

            if (firstDates != null) {
                if (selectedDate < firstDates) {
                    widget.selectRange(date, lastDate)
                }else if (selectedDate > lastDates!!) {
                    widget.selectRange(firstDate, date)
                }
            }
        }
    }

    /**
     * Chooses which end the tapped date pairs with by comparing the absolute compareTo result
     * against each end; a tie pairs it with firstDate as the start. Nothing happens while
     * firstDate is null. Months are counted as in selectRange.
     */
    fun selectRangeWithDifference(widget: MaterialCalendarView, date: CalendarDay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val selectedDate = LocalDate.of(date.year, date.month + 1, date.day)

            val firstDates = if (firstDate != null) LocalDate.of(firstDate!!.year, firstDate?.month!! + 1, firstDate?.day!!) else null
            val lastDates = if (lastDate != null) LocalDate.of(lastDate!!.year, lastDate?.month!! + 1, lastDate?.day!!) else null

            if (firstDates != null) {

                // LocalDate.compareTo returns the year difference if it is nonzero, else the month
                // difference, else the day difference, so these are not day counts. With 10 to 20
                // June, a tap on 12 June gives day1 2 and day2 8, which calls
                // selectRange(lastDate, date); a tap on 2 July gives 1 and 1, a tie.
                val day1 =kotlin.math. abs(selectedDate.compareTo(firstDates))
                val day2 =kotlin.math. abs(selectedDate.compareTo(lastDates!!))

                if(day1 < day2){
                    widget.selectRange(lastDate, date)
                }else if(day1 > day2){
                    // With 10 to 20 June, a tap on 19 June gives day1 9 and day2 1, so the tap
                    // pairs with firstDate.
                    widget.selectRange(date, firstDate)
                }
                // A separate if, but it can only hold when neither branch above ran.
                if(day1 == day2){
                    widget.selectRange(firstDate, date)
                }
            }
        }else{
            val selectedDate = LocalDate.of(date.year, date.month + 1, date.day)

            val firstDates = if (firstDate != null) LocalDate.of(firstDate!!.year, firstDate?.month!! + 1, firstDate?.day!!) else null
            val lastDates = if (lastDate != null) LocalDate.of(lastDate!!.year, lastDate?.month!! + 1, lastDate?.day!!) else null

            if (firstDates != null) {

                val day1 =kotlin.math. abs(selectedDate.compareTo(firstDates))
                val day2 =kotlin.math. abs(selectedDate.compareTo(lastDates!!))

                if(day1 < day2){
                    widget.selectRange(lastDate, date)
                }else if(day1 > day2){
                    widget.selectRange(date, firstDate)
                }
                if(day1 == day2){
                    widget.selectRange(firstDate, date)
                }
            }
        }

    }

    /** In edit mode the edited vacation's days are selected as a range. */
    fun selectFirstLastDay(dates: List<CalendarDay>, widget: MaterialCalendarView) {
        // The whole list is compared with the vacation's dates by equality, so any other list, or
        // a null props or vacation, selects nothing.
        if (dates.isNotEmpty() && dates == props?.selectedVacation?.dates) {
            widget.selectRange(dates.first(), dates.last())
        }
    }

    /**
     * Taps pick the dates (a range of days), the switch enables or disables the vacation and the
     * name field names it; each change goes to the listener.
     */
    fun addListeners() {
        // a redraw after the days are chosen starts with them (bind set lastDate from the same dates)
        val selectedRange = Ref.ObjectRef<List<CalendarDay>?>().apply { element = props?.selectedVacation?.dates }
        // a first and a last day tapped select the range the range listener below takes
        calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
        // Single taps go to the date listener, which reads props with !!.
        calendarView.setOnDateChangedListener(VacationCreateEditViewHolderDateSelectedListener(this))
        // Runs when the calendar reports a range; it updates the list the switch listener reads
        // and the ends the tap handlers read.
        calendarView.setOnRangeSelectedListener { _, dates ->
            selectedRange.element = dates
            firstDate = dates.firstOrNull()
            lastDate = dates.lastOrNull()
            // The switch's current state is sent along with the dates.
            listener?.onVacationDatesSelected(toggleView.isChecked, dates)
        }
        // The switch listener gets the same ObjectRef, so it sees every later range and not just
        // the current one.
        toggleView.setOnCheckedChangeListener(VacationCreateEditViewHolderCheckedChangeListener(this, selectedRange))
        // A null Editable is sent as an empty name.
        nameEditTextView.doAfterTextChanged { listener?.updateVacationName(it?.toString().orEmpty()) }
    }

    /**
     * Adds one decorator that draws drawable on the given days.
     */
    fun setDecorator(drawable: Drawable, list: List<CalendarDay>) {
        calendarView.addDecorator(
            CalendarCustomDecorator(drawable, list)
        )
    }

    /**
     * Also adds a CalendarCurrentDateDecorator for today, so today is marked again on each edit
     * repaint.
     */
    fun setEditDecorator(drawable: Drawable, list: List<CalendarDay>) {
        calendarView.addDecorator(
            CalendarCustomDecorator(drawable, list)
        )
        calendarView.addDecorator(
            CalendarCurrentDateDecorator(
                arrayListOf(CalendarDay.today()), context, true, false
            )
        )
    }
}
