/*
 * Feeds a RecyclerView with a mixed list of prop objects, where each item's class picks one of
 * four row kinds: title message, vacation overview calendar, create/edit calendar, or time.
 * updateUI replaces the whole list and forces a full rebind. getItemViewType maps each item's
 * class to a type constant, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder casts the item at that position back to its props class. The two calendar rows
 * do most of the work: on every bind they set up their MaterialCalendarView again, marking the
 * start, end and middle dates of each vacation range. The view model passed in is handed to three
 * of the holders as their IVacationListener.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.scheduling.R.array
import com.welmevik.scheduling.databinding.ItemCalendarBinding
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.databinding.ItemVacationCalendarBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarCurrentDateDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.CalendarDisableAllDecorator
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TimeViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TitleMessageViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.VacationCalendarViewHolder
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.VacationCreateEditViewHolder
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Rows are created with the adapter's own context for holders and colors, while the LayoutInflater
 * comes from the parent view's context.
 */
class VacationAdapter(
    private val context: Context,
    listener: VacationViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor takes a VacationViewModel but stores it as an IVacationListener, so the view
     * model has to implement that interface for this assignment to compile.
     */
    private val listener: IVacationListener = listener

    /**
     * Holds the items in display order, and the class of each element decides its row type. It is
     * only replaced as a whole through updateUI.
     */
    private var mList: ArrayList<Any> = arrayListOf()

    /**
     * These constants are the only link between getItemViewType and onCreateViewHolder, so adding
     * a row kind means extending both when blocks with the same value.
     */
    companion object {
        private const val VIEW_TYPE_TITLE_MESSAGE = 0
        private const val VIEW_TYPE_VACATION = 1
        private const val VIEW_TYPE_VACATION_CREATE_EDIT = 2
        private const val VIEW_TYPE_TIME = 3
    }

    /**
     * Any item that is not one of the four props classes makes this throw while the list is laid
     * out, not when updateUI receives it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return when (item) {
            is TitleMessageProps -> VIEW_TYPE_TITLE_MESSAGE
            is VacationCalendarProps -> VIEW_TYPE_VACATION
            is VacationCreateEditCalendarProps -> VIEW_TYPE_VACATION_CREATE_EDIT
            is TimeProps -> VIEW_TYPE_TIME
            else -> {
                // Unrecognised item classes are rejected with an exception rather than falling
                // back to a default row.
                throw RecyclerViewExceptions.ViewTypeIllegalStateException()
            }
        }
    }

    /**
     * Each branch casts mList[position] to the props class that matches its holder. This is
     * correct because the holder was created from getItemViewType for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleMessageViewHolder -> {
                val props = mList[position] as TitleMessageProps
                // executePendingBindings applies the props right away instead of on the next
                // frame, so the row is correct before RecyclerView measures it.
                holder.binding.setProps(props)
                holder.binding.executePendingBindings()
            }
            is VacationCalendarViewHolder -> {
                // Holders are recycled, so everything below rebuilds the calendar's state from
                // props rather than adding to what an earlier bind left behind.
                val props = mList[position] as VacationCalendarProps
                with(holder) {

                    // Both month arrows are tinted with the theme's colorIcon attribute on every
                    // bind.
                    calendarView.leftArrowMask.setTint(
                        context.getThemedColor(R.attr.colorIcon)
                    )
                    calendarView.rightArrowMask.setTint(
                        context.getThemedColor(R.attr.colorIcon)
                    )
                    // Clearing decorators first stops markers from a previously bound item from
                    // staying on a reused calendar. The disable-all and today decorators are then
                    // added back in that order.
                    calendarView.removeDecorators()
                    calendarView.addDecorator(CalendarDisableAllDecorator())
                    calendarView.addDecorator(
                        CalendarCurrentDateDecorator(
                            arrayListOf(CalendarDay.today()),
                            context, true, true
                        )
                    )
                    setListeners()

                    // Gives one date list per vacation, empty lists included, so a vacation with
                    // no dates still counts toward the limit below.
                    val selectedList = props.vacationList.map {
                        it.dates
                    }

                    // Example: with maxVacationsNumber 3 and three vacations, the add text is
                    // drawn at half opacity. With two vacations it is drawn fully opaque.
                    if (selectedList.size >= props.maxVacationsNumber) {
                        binding.addTextView.alpha = .5f
                    } else{
                        binding.addTextView.alpha = 1.0f
                    }
                    // The range markers are drawn only when at least one vacation exists. With an
                    // empty list the calendar keeps only the two base decorators.
                    selectedList.let { selectedDateList ->
                        if (selectedDateList.isNotEmpty()) {
                            setOnDateChangedListener1(calendarView)
                            // Empty date lists are filtered out because first() and last() below
                            // would throw on them.
                            for (selectedDates in props.vacationList.map {
                                it.dates
                            }.filter { it.isNotEmpty() }) {
                                calendarView.invalidateDecorators()
                                val drawbaleStartPosition =
                                    context.getDrawable(R.drawable.start_vacation_date)!!
                                setDecorator(
                                    drawbaleStartPosition, arrayListOf(
                                        selectedDates.first()
                                    )
                                )
                                val drawableEndPosition =
                                    context.getDrawable(R.drawable.end_vacation_date)!!
                                setDecorator(
                                    drawableEndPosition, arrayListOf(
                                        selectedDates.last()
                                    )
                                )
                                // indexOf(first()) is always 0, so startIndex is 1. endIndex is
                                // the first position where the last date appears.
                                val startIndex = selectedDates.indexOf(selectedDates.first()) + 1
                                val endIndex = selectedDates.indexOf(selectedDates.last())
                                // Example: five dates give startIndex 1 and endIndex 4, so the
                                // range is 1..3 and the three inner dates get the center drawable.
                                // Two dates give the empty range 1..0, so no center dates. A
                                // single date gives 0..0, so that date also gets the center
                                // drawable.
                                val index = if (endIndex > startIndex) IntRange(startIndex, endIndex - 1).toList()
                                else IntRange(endIndex, startIndex - 1).toList()
                                val datesBetween = selectedDates.slice(index)

                                val drawableCenterPositionVacationDate =
                                    context.getDrawable(R.drawable.center_vacation_dates)!!
                                setDecorator(
                                    drawableCenterPositionVacationDate,
                                    datesBetween.toList()
                                )
                                // isViewHighlight belongs to the holder and is checked on each
                                // range. The first range that starts or ends today clears it and
                                // adds a today decorator with false as its third argument, and no
                                // later range or bind adds another while it stays false. Until
                                // then, each range adds one more today decorator with true, true.
                                if (isViewHighlight){
                                    if (CalendarDay.today() == selectedDates.first() || CalendarDay.today() == selectedDates.last()) {
                                        isViewHighlight = false
                                        calendarView.addDecorator(
                                            CalendarCurrentDateDecorator(
                                                arrayListOf(CalendarDay.today()),
                                                context, false, true
                                            )
                                        )
                                    }
                                    else{
                                        calendarView.addDecorator(
                                            CalendarCurrentDateDecorator(
                                                arrayListOf(CalendarDay.today()),
                                                context, true, true
                                            )
                                        )
                                    }
                                }

                            }
                            // Runs after all ranges are drawn. Vacations whose isEnable is false
                            // and that have dates get the disable drawables on their start, end
                            // and middle dates.
                            props.vacationList.forEach { item ->
                                if (!item.isEnable && item.dates.isNotEmpty()){
                                    calendarView.invalidateDecorators()
                                    val drawbaleStartPosition = ContextCompat.getDrawable(context, R.drawable.start_vacation_create_edit_disable_date)!!
                                    setDecorator(drawbaleStartPosition, arrayListOf(item.dates.first()))
                                    val drawableEndPosition = ContextCompat.getDrawable(context, R.drawable.end_vacation_disable_date)!!
                                    setDecorator(drawableEndPosition, arrayListOf(item.dates.last()))

                                    // The list is non-empty here, so firstOrNull and lastOrNull
                                    // return the same values as first and last, and the index math
                                    // matches the trace above.
                                    val startIndex = item.dates.indexOf(item.dates.firstOrNull()) + 1
                                    val endIndex = item.dates.indexOf(item.dates.lastOrNull())
                                    val index = if (endIndex > startIndex) IntRange(startIndex, endIndex - 1).toList()
                                    else IntRange(endIndex, startIndex - 1).toList()
                                    val datesBetween = item.dates.slice(index)
                                    val drawableCenterPositionDisableVacationDate = ContextCompat.getDrawable(context, R.drawable.center_disable_vacation_dates)!!
                                    setDecorator(drawableCenterPositionDisableVacationDate, datesBetween.toList())
                                }
                            }
                        }
                    }
                    binding.executePendingBindings()
                }
            }

            is VacationCreateEditViewHolder -> {
                // The holder keeps a reference to these props, and its other methods read them
                // through this.props.
                val props = mList[position] as VacationCreateEditCalendarProps
                with(holder) {
                    this.props = props
                    calendarView.leftArrowMask.setTint(
                        context.getThemedColor(R.attr.colorIcon)
                    )
                    calendarView.rightArrowMask.setTint(
                        context.getThemedColor(R.attr.colorIcon)
                    )
                    val dates = props.dates
                    // Clears any selection left on the recycled calendar before the dates for this
                    // item are selected again.
                    calendarView.clearSelection()
                    val selectedVacationDates = this.props!!.selectedVacation

                    // Moves the calendar only when the selected vacation has at least one date. A
                    // month difference of zero leaves it on the current month.
                    if(selectedVacationDates?.dates!=null && !selectedVacationDates.dates.isNullOrEmpty()){

                        val todayDate: CalendarDay = calendarView.currentDate // month the calendar shows
                        // The step count is measured from the shown month. For example, if it is
                        // month 3 and the first vacation date is month 11 of the previous year,
                        // then yearDiff = 12, monthDiff = 3 + 12 - 11 = 4, and the calendar goes
                        // back 4 times. A negative difference moves forward instead.
                        val yearDiff = (todayDate.year - selectedVacationDates.dates.first().year) * 12 // difference of year
                        val monthDiff = todayDate.month + yearDiff - selectedVacationDates.dates.first().month // months difference
                        // The sign of monthDiff is the same on every pass, so the loop steps in
                        // one direction only.
                        val monthsToMove = Math.abs(monthDiff)
                        for (i in 0 until monthsToMove) {
                            if(monthDiff < 0){
                                calendarView.goToNext()
                            } else if(monthDiff > 0){
                                calendarView.goToPrevious()
                            }
                        }

                    }

                    // firstDate and lastDate are set only when the selected vacation has a date
                    // list. Otherwise they keep the values left on this holder by an earlier bind.
                    this.props!!.selectedVacation?.dates?.let {
                        firstDate = it.firstOrNull()
                        lastDate = it.lastOrNull()
                    }

                    // Each element of dates is a list of dates for one range. In edit mode,
                    // selectFirstLastDay runs for every range.
                    if (dates.isNotEmpty()) {
                        dates.forEach {
                            if (this.props!!.isEditVacation) {
                                selectFirstLastDay(it, calendarView)
                            }

                        }
                        // Ranges are split by list equality with the selected vacation's dates. If
                        // there is no selected vacation, the comparison is with null, so every
                        // range goes through decorateDates and none through decorateEditDates.
                        val listExceptSelectedDates = dates.filter { it != this.props!!.selectedVacation?.dates }
                        val selectedDatesList =
                            dates.filter { it == this.props!!.selectedVacation?.dates }

                        listExceptSelectedDates.forEach {
                            decorateDates(it)
                        }

                        selectedDatesList.forEach {
                            decorateEditDates(it)
                        }
                    }
                    // Named Vacation: the field shows the name of the vacation being created or edited
                    this.props!!.vacationList.value?.forEach { it ->
                        if (!it.isEnable) {
                            // Disabled vacations from the full list get the disabled decoration on
                            // top of the decoration they received above.
                            decorateDisableVacationDates(it.dates)
                        }
                    }
                    // The name field is filled only when a vacation is selected, so a recycled row
                    // can still show the name from its earlier item.
                    this.props!!.selectedVacation?.let { nameEditTextView.setText(it.vacationName) }
                    // Disabled Vacation
                    if (this.props!!.selectedVacation?.isEnable == false) {
                        this.props!!.selectedVacation?.dates?.let {
                            decorateDisableVacationDates(it)
                        }
                        // The toggle is checked only when isEnable is exactly true. A missing
                        // selected vacation leaves it unchecked in both branches.
                        toggleView.isChecked = (this.props!!.selectedVacation?.isEnable == true)
                    } else {
                        toggleView.isChecked = (this.props!!.selectedVacation?.isEnable == true)
                    }
                    // The listeners are attached after the name, toggle and selection have been
                    // set for this item.
                    addListeners()
                    binding.apply {
                        // Both binding flags come straight from the props, and
                        // executePendingBindings applies them before the today decorator is added.
                        isEnableVacation = props.vacationDisableAvailable
                        isNamedVacation = props.namedVacationAvailable
                        this.executePendingBindings()
                        // Marks the current date on the create/edit calendar
                        holder.calendarView.addDecorator(
                            CalendarCurrentDateDecorator(
                                arrayListOf(CalendarDay.today()),
                                context, true, false
                            )
                        )
                    }
                }
            }

            is TimeViewHolder -> {val props = mList[position] as TimeProps
                with(holder) {
                    // Everything for the time row is handled by the holder's own bind.
                    bind(props)
                }
            }
            else -> {
                // Reached only if a holder type was created that this method does not know how to
                // bind.
                throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
            }
        }

    }

    /**
     * The count is the size of the internal copy, so it changes only through updateUI.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each view type inflates its own data-binding layout with attachToParent false, because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_TITLE_MESSAGE -> {
                val binding = DataBindingUtil.inflate<ItemTitleMessageBinding>(
                    inflater,
                    R.layout.item_title_message,
                    parent,
                    false
                )
                // The title row is the only holder that does not receive the context and listener.
                viewHolder = TitleMessageViewHolder(binding)
            }
            VIEW_TYPE_VACATION -> {
                val binding = DataBindingUtil.inflate<ItemVacationCalendarBinding>(
                    inflater,
                    R.layout.item_vacation_calendar,
                    parent,
                    false
                )
                // The overview calendar holder gets the adapter context and the listener so it can
                // report user actions.
                viewHolder = VacationCalendarViewHolder(binding, context, listener)
            }
            VIEW_TYPE_VACATION_CREATE_EDIT -> {
                val binding = DataBindingUtil.inflate<ItemCalendarBinding>(
                    inflater,
                    R.layout.item_calendar,
                    parent,
                    false
                )
                // The create/edit holder gets the same context and listener as the overview
                // calendar.
                viewHolder = VacationCreateEditViewHolder(binding, context, listener)
            }

            VIEW_TYPE_TIME -> {
                val binding = DataBindingUtil.inflate<ItemTimeBinding>(
                    inflater,
                    R.layout.item_time,
                    parent,
                    false
                )
                // The time row holder also gets the context and listener.
                viewHolder = TimeViewHolder(binding, context, listener)
            }
            else -> {
                // An unknown viewType can only come from getItemViewType, which throws first for
                // unknown items.
                throw RecyclerViewExceptions.ViewHolderIllegalStateException()
            }
        }
        return viewHolder
    }


    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not change what the adapter holds.
     */
    fun updateUI(list: List<Any>) {
        mList.clear()
        mList.addAll(list)
        // notifyDataSetChanged rebinds every visible row, so both calendars are decorated again
        // from scratch on each update.
        this.notifyDataSetChanged()
    }
}
