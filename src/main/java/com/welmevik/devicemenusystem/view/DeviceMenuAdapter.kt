/*
 * Fills a RecyclerView with a mixed list of device-menu items, choosing a layout and holder by the
 * class of each element. Each holder is wired to the shared click listener, view model, access
 * checks and group state. setMenuItems installs the list, may put a Unit marker in front that
 * becomes the send-to-group row, and drops an empty help text before a full refresh.
 * getItemViewType maps an element's class to a type constant, onCreateViewHolder inflates the
 * matching layout and builds its holder, and onBindViewHolder casts the element back to its props
 * class to fill that holder. The edit and subscription flags are fixed when the adapter is built
 * and are handed to each holder as it is created.
 */
package com.welmevik.devicemenusystem.view

import android.os.Build
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBinding
import com.welmevik.devicemenusystem.databinding.ItemEventBinding
import com.welmevik.devicemenusystem.databinding.ItemHeaderBinding
import com.welmevik.devicemenusystem.databinding.ItemHelpBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBinding
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBinding
import com.welmevik.devicemenusystem.databinding.ItemLinkBinding
import com.welmevik.devicemenusystem.databinding.ItemLongTextBinding
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBinding
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBinding
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoCountDownProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.LinkProps
import com.welmevik.devicemenusystem.props.LongTextProps
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.view.holder.BooleanViewHolder
import com.welmevik.devicemenusystem.view.holder.DateTimeViewHolder
import com.welmevik.devicemenusystem.view.holder.EventViewHolder
import com.welmevik.devicemenusystem.view.holder.HeaderViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoCountDownViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoParameterViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoTextViewHolder
import com.welmevik.devicemenusystem.view.holder.LinkViewHolder
import com.welmevik.devicemenusystem.view.holder.LongTextViewHolder
import com.welmevik.devicemenusystem.view.holder.MenuHelperViewHolder
import com.welmevik.devicemenusystem.view.holder.NumericalViewHolder
import com.welmevik.devicemenusystem.view.holder.OptionViewHolder
import com.welmevik.devicemenusystem.view.holder.SendToGroupViewHolder
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolder
import com.welmevik.devicemenusystem.view.holder.TimeSettingsViewHolder
import com.welmevik.devicemenusystem.view.holder.TimeViewHolder
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.menu.CompareType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.menu.VariableType
import java.util.concurrent.TimeUnit
import props.CommonTextProps

/**
 * Adapter for one device menu, identified by menuId, which it passes on to the holders that need
 * it together with viewModel. The lifeCycle is shared with the countdown and date-time holders,
 * and groupManager goes to the holders that check whether the group is online.
 */
class DeviceMenuAdapter(
    val listener: IClickListener,
    private val lifeCycle: Lifecycle,
    private val accessManager: IAccessManager,
    private val demoAccessChecker: IAccessChecker,
    private val systemType: SystemType,
    private val isGroupingAvailable: Boolean,
    private val viewModel: DeviceMenuViewModel,
    private val groupManager: IGroupPrefManager,
    private val dateUtil: IDateUtil,
    private val menuId: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display list of props objects, kept in display order; only setMenuItems replaces it. Any
     * element that getItemViewType does not recognise, such as the Unit marker, is shown as the
     * send-to-group row.
     */
    private var mList: ArrayList<Any> = arrayListOf()
    /**
     * Stays false until init runs; it is copied into every editable holder when that holder is
     * created.
     */
    private var canEdit: Boolean = false
    private var hasSubscription: Boolean = false

    init {
        // LOCAL systems always allow editing and count as subscribed. CLOUD systems read the
        // access manager's current values once, and a null or false value gives false. Later
        // changes to those values do not reach this adapter, or the holders it has already built.
        when (systemType) {
            SystemType.LOCAL -> {
                canEdit = true
                hasSubscription = true
            }
            SystemType.CLOUD -> {
                canEdit = accessManager.canEditProducts.value == true
                hasSubscription = accessManager.isDeviceMenuSystemSubscription.value == true
            }
        }
    }

    override fun getItemCount(): Int = mList.size
    /**
     * The id comes from the element's hashCode, so two equal elements share an id. An element
     * whose hashCode depends on its contents gets a new id when those contents change.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].hashCode().toLong()
    }

    /**
     * The branches are checked in order and the first match wins, so a class that is a subtype of
     * more than one listed type gets the earlier constant. Anything unmatched, including the Unit
     * marker from setMenuItems, falls through to the send-to-group type.
     */
    override fun getItemViewType(position: Int): Int = when (mList[position]) {
        is OptionGroupProps -> TYPE_OPTION
        is LongTextProps -> TYPE_LONG_TEXT
        is BooleanProps -> TYPE_BOOLEAN
        is LinkProps -> TYPE_LINK
        is TextSettingsProps -> TYPE_TEXT_SETTINGS
        is NumericalProps -> TYPE_NUMERICAL
        is HeaderProps -> TYPE_HEADER
        is InfoParameterProps -> TYPE_DETAIL_PARAMETER
        is TimeSettingsProps -> TYPE_TIME_SETTINGS
        is InfoCountDownProps -> TYPE_INFO_COUNTDOWN
        is CommonTextProps -> TYPE_INFO_TEXT
        is EventProps -> TYPE_EVENT
        is DateTimeProps -> TYPE_DATE_TIME
        is Text -> TYPE_HELP
        is MenuTimeProps -> TYPE_TIME
        else -> TYPE_SEND_TO_GROUP
    }

    /**
     * Dispatches on the holder's class and casts mList[position] to the matching props class. This
     * relies on the holder having been created for the same element's view type, because a
     * mismatch would throw a ClassCastException. Listeners are set again on every bind because
     * holders are recycled across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionViewHolder -> {
                val item: OptionGroupProps = mList[position] as OptionGroupProps
                // Only configurePicker receives the item. prepareDefaultData runs after it,
                // without the item, and its result becomes the binding's props, so these two calls
                // stay in this order.
                holder.optionManager.configurePicker(
                    holder.binding.degreePicker,
                    holder.listener,
                    item,
                    holder.canEdit,
                    holder.hasSubscription
                )
                holder.binding.props = holder.optionManager.prepareDefaultData(
                    demoAccessChecker,
                    holder.context,
                    holder.viewModel,
                    holder.menuId
                )
            }

            is LongTextViewHolder -> {
                val item: LongTextProps = mList[position] as LongTextProps
                holder.binding.props = item
            }

            is BooleanViewHolder -> {
                val item: BooleanProps = mList[position] as BooleanProps
                holder.binding.props = item
                // The listener is replaced on every bind, so its lambda captures this position's
                // item and not the item the recycled holder showed before.
                holder.binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    holder.onCheckedChanged(demoAccessChecker, item, isChecked)
                }
            }

            is LinkViewHolder -> {
                val item: LinkProps = mList[position] as LinkProps
                holder.binding.props = item
                // A disabled link gets no binding listener, and its root click handler is cleared
                // so a recycled holder cannot keep reacting to taps.
                holder.binding.listener = if (item.enabled) holder.listener else null
                if (!item.enabled) holder.binding.root.setOnClickListener(null)
            }

            is TextSettingsViewHolder -> {
                val item: TextSettingsProps = mList[position] as TextSettingsProps
                holder.binding.props = item
                // Clears any error left by an earlier validation on this recycled holder.
                holder.binding.inputTextView.isErrorEnabled = false
                // Numeric items use the number keyboard; all others use plain text input.
                holder.binding.inputViewEditText.inputType =
                    if (!item.isNumeric) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
                // Offline groups cannot be edited. The flags are set on every bind, so a recycled
                // holder bound while the group was offline is editable again once it is online.
                val isEditable = holder.groupManager.online.value != false
                holder.binding.inputViewEditText.isClickable = isEditable
                holder.binding.inputViewEditText.isCursorVisible = isEditable
                holder.binding.inputViewEditText.isFocusable = isEditable
                holder.binding.inputViewEditText.isFocusableInTouchMode = isEditable
                holder.binding.inputViewEditText.setOnEditorActionListener { _, actionId, _ ->
                    holder.onEditorAction(item, actionId)
                }
                // A helper value that is neither null, empty nor the literal "none" adds the
                // scanner icon at the end of the field, along with a touch handler.
                if (!item.textHelper.isNullOrEmpty() && item.textHelper != "none") {
                    holder.binding.inputViewEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_qr_code_scanner,
                        0
                    )
                    holder.binding.inputViewEditText.setOnTouchListener { view, event ->
                        holder.onTouch(view, event, item)
                    }
                } else {
                    // Removes both the icon and the touch handler, so a holder recycled from a
                    // helper item does not keep them.
                    holder.binding.inputViewEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.binding.inputViewEditText.setOnTouchListener(null)
                }
                // Focus changes go to the holder with the demo access checker, so it can act on
                // the field gaining or losing focus.
                holder.binding.inputViewEditText.setOnFocusChangeListener { _, hasFocus ->
                    holder.onFocusChanged(hasFocus, demoAccessChecker, item)
                }
            }

            is NumericalViewHolder -> {
                val item: NumericalProps = mList[position] as NumericalProps
                holder.binding.props = item
                // The picker gets the item together with the holder's edit and subscription flags,
                // the view model and the menu id.
                holder.numManager.configurePicker(
                    holder.context,
                    holder.binding.degreePicker,
                    holder.listener,
                    item,
                    demoAccessChecker,
                    holder.canEdit,
                    holder.hasSubscription,
                    holder.viewModel,
                    holder.menuId
                )
                // The shown value is built from the raw current value with the item's divisor,
                // unit, decimal flag, enum values, scale value and decimal value. It is written
                // straight to the view rather than through the binding's props.
                holder.binding.valueTextView.text = holder.numManager.calculateStringValue(
                    item.divisor,
                    item.currentValue,
                    item.unit,
                    item.isDecimal,
                    item.enumValues,
                    item.scaleValue,
                    item.decimalValue
                )
            }

            is HeaderViewHolder -> {
                val item: HeaderProps = mList[position] as HeaderProps
                holder.binding.props = item
            }

            is InfoParameterViewHolder -> {
                val item: InfoParameterProps = mList[position] as InfoParameterProps
                // The holder keeps the item in mItem. The branches below read it from there, and
                // calculateMetadata is called on the holder with no arguments.
                holder.mItem = item
                when (item.type) {
                    VariableType.INTEGER -> {
                        val options = holder.mItem.options
                        if (!options.isNullOrEmpty()) {
                            // An exact value match wins; otherwise the option compare rules are tried in order
                            val exactOption = options.firstOrNull { it.value == holder.mItem.integerValue.toInt() }
                            if (exactOption != null && !exactOption.text.text.isNullOrEmpty()) {
                                holder.binding.dateProps.text =
                                    exactOption.text.text!!.roundOffDecimal(holder.mItem.decimal)
                            } else {
                                for (option in options) {
                                    // The option's value is the left operand. Example: for
                                    // COMPARE_GREATER_THAN with option value 30 and item value 25,
                                    // 30 > 25 matches. The equality checks convert the item value
                                    // with toInt(), while the ordering checks compare it as it is.
                                    val matches = when (option.compareType) {
                                        CompareType.COMPARE_EQUALS -> option.value == holder.mItem.integerValue.toInt()
                                        // These compare types never match, so their options are
                                        // never shown.
                                        CompareType.COMPARE_BIT_AND, CompareType.ERR_UNKNOWN -> false
                                        CompareType.COMPARE_GREATER_THAN -> option.value > holder.mItem.integerValue
                                        CompareType.COMPARE_GREATER_THAN_OR_EQUALS -> option.value >= holder.mItem.integerValue
                                        CompareType.COMPARE_LESS_THAN -> option.value < holder.mItem.integerValue
                                        CompareType.COMPARE_LESS_THAN_OR_EQUALS -> option.value <= holder.mItem.integerValue
                                        CompareType.COMPARE_NOT_EQUALS -> option.value != holder.mItem.integerValue.toInt()
                                    }
                                    // The first matching option with non-empty text sets the text
                                    // and ends the loop. Options that come later are not checked.
                                    if (matches && !option.text.text.isNullOrEmpty()) {
                                        holder.binding.dateProps.text =
                                            option.text.text!!.roundOffDecimal(holder.mItem.decimal)
                                        break
                                    }
                                    holder.calculateMetadata()
                                }
                            }
                        } else {
                            // Without options, the text is left to the holder's calculateMetadata.
                            holder.calculateMetadata()
                        }
                    }
                    VariableType.STRING, VariableType.BINARY -> {
                        // String and binary values are shown as the raw stringValue.
                        holder.binding.dateProps.text = item.stringValue
                    }
                    VariableType.DATE -> {
                        // The integer value is converted to Int and formatted as a date by
                        // dateUtil; the TIME branch below formats it the same way as a time.
                        holder.binding.dateProps.text =
                            holder.dateUtil.formatDateInfoParameterProps(item.integerValue.toInt())
                    }
                    VariableType.TIME -> {
                        holder.binding.dateProps.text =
                            holder.dateUtil.formatTimeInfoParameterProps(item.integerValue.toInt())
                    }
                    else -> {
                    }
                }
                // The props are assigned after the text has been written for every variable type.
                holder.binding.props = item
            }

            is TimeSettingsViewHolder -> {
                val item: TimeSettingsProps = mList[position] as TimeSettingsProps
                holder.binding.props = item
                val time = item.time
                // The stored time is split into hours and minutes by dateUtil, and the picker
                // always shows a 24-hour clock.
                val hoursFromSeconds = holder.dateUtil.getHoursFromSeconds(time)
                val minutesFromSeconds = holder.dateUtil.getMinutesFromSeconds(time)
                holder.binding.timePicker.setIs24HourView(true)
                holder.binding.timePicker.hour = hoursFromSeconds
                holder.binding.timePicker.minute = minutesFromSeconds
                // Only enabled items react to a click. Disabled ones have the handler cleared, so
                // a recycled holder does not keep the old one.
                if (item.enabled) {
                    val clickListener = holder.listener
                    holder.binding.rootLayout.setOnClickListener {
                        holder.onTimeClicked(demoAccessChecker, item, clickListener)
                    }
                } else {
                    holder.binding.rootLayout.setOnClickListener(null)
                }
            }
            is InfoCountDownViewHolder -> {
                val item: InfoCountDownProps = mList[position] as InfoCountDownProps
                // The holder is registered as an observer of the adapter's lifecycle on every
                // bind.
                holder.lifecycle.addObserver(holder)
                holder.binding.props = item
                // A relative time counts from now. Example: timeValue 90 gives an end time of the
                // current millis plus 90_000.
                val endTime = if (item.timeIsRelative) {
                    System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(item.timeValue)
                } else {
                    // An absolute end time is built by dateUtil from the date value and time
                    // value, each converted to Int.
                    holder.dateUtil.fetchDate(item.dateValue.toInt(), item.timeValue.toInt())
                }
                // The holder starts counting toward the end time computed above.
                holder.startMonitoring(endTime)
            }
            is InfoTextViewHolder -> {
                val item: CommonTextProps = mList[position] as CommonTextProps
                holder.binding.props = item
            }
            is EventViewHolder -> {
                val eventProps: EventProps = mList[position] as EventProps
                holder.binding.props = eventProps
                // A disabled event binds a null listener, so the row has no click action.
                holder.binding.listener = if (eventProps.enabled) holder.listener else null
            }
            is DateTimeViewHolder -> {
                val item: DateTimeProps = mList[position] as DateTimeProps
                holder.bind(item, demoAccessChecker)
            }
            is MenuHelperViewHolder -> {
                // The help row takes no props from the list; it only needs its button handler.
                holder.binding.buttonHelp.setOnClickListener {
                    holder.onHelpClicked()
                }
            }
            is SendToGroupViewHolder -> {
                // The click captures the list that is current at bind time and hands the whole
                // menu to the holder. setMenuItems triggers a rebind, which refreshes this
                // reference.
                val list = mList
                holder.binding.root.setOnClickListener {
                    holder.onSendToGroupClicked(list)
                }
            }
            is TimeViewHolder -> {
                val item: MenuTimeProps = mList[position] as MenuTimeProps
                holder.bind(item, demoAccessChecker)
            }
        }
    }

    /**
     * Marked for API 26 or later, so callers on older versions must not reach this method.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_OPTION -> {
                // The option holder receives the adapter's edit and subscription flags as they
                // were at construction, together with the view model and the menu id.
                OptionViewHolder(
                    parent.context,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_option,
                        parent,
                        false
                    ),
                    listener,
                    canEdit,
                    hasSubscription,
                    viewModel,
                    menuId
                )
            }

            TYPE_LONG_TEXT -> {
                val binding = DataBindingUtil.inflate<ItemLongTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_long_text,
                    parent,
                    false
                )
                LongTextViewHolder(binding)
            }

            TYPE_BOOLEAN -> {
                BooleanViewHolder(
                    parent.context,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_boolean,
                        parent,
                        false
                    ),
                    listener,
                    canEdit,
                    hasSubscription,
                    groupManager,
                    viewModel,
                    menuId
                )
            }

            TYPE_LINK -> {
                val binding = DataBindingUtil.inflate<ItemLinkBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_link,
                    parent,
                    false
                )
                LinkViewHolder(binding, listener)
            }

            TYPE_TEXT_SETTINGS -> {
                TextSettingsViewHolder(
                    parent.context,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_text_settings,
                        parent,
                        false
                    ),
                    listener,
                    canEdit,
                    groupManager,
                    hasSubscription,
                    viewModel,
                    menuId
                )
            }

            // Both constants build the same numerical layout and holder.
            TYPE_NUMERICAL, TYPE_VISIBLE_SCHEDULE -> {
                NumericalViewHolder(
                    parent.context,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_numerical,
                        parent,
                        false
                    ),
                    listener,
                    canEdit,
                    hasSubscription,
                    viewModel,
                    menuId
                )
            }

            TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<ItemHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_header,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            TYPE_SEND_TO_GROUP -> {
                val binding = DataBindingUtil.inflate<ItemSendToGroupBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_send_to_group,
                    parent,
                    false
                )
                SendToGroupViewHolder(binding, listener)
            }

            TYPE_TIME_SETTINGS -> {
                TimeSettingsViewHolder(
                    parent.context,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_time_settings,
                        parent,
                        false
                    ),
                    listener,
                    canEdit,
                    groupManager,
                    hasSubscription,
                    viewModel,
                    menuId
                )
            }

            TYPE_DETAIL_PARAMETER -> {
                val binding = DataBindingUtil.inflate<ItemInfoParameterBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_info_parameter,
                    parent,
                    false
                )
                InfoParameterViewHolder(binding)
            }

            TYPE_INFO_COUNTDOWN -> {
                val binding = DataBindingUtil.inflate<ItemInfoCountdownBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_info_countdown,
                    parent,
                    false
                )
                // The countdown holder gets the adapter's lifecycle, which onBindViewHolder
                // registers it with.
                InfoCountDownViewHolder(binding, lifeCycle)
            }

            TYPE_INFO_TEXT -> {
                val binding = DataBindingUtil.inflate<ItemInfoTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_info_text,
                    parent,
                    false
                )
                InfoTextViewHolder(binding)
            }

            TYPE_EVENT -> {
                val binding = DataBindingUtil.inflate<ItemEventBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_event,
                    parent,
                    false
                )
                EventViewHolder(binding, listener)
            }

            TYPE_DATE_TIME -> {
                val binding = DataBindingUtil.inflate<ItemDateTimeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_date_time,
                    parent,
                    false
                )
                // The date-time holder gets the lifecycle and the group manager as well as the
                // edit and subscription flags.
                DateTimeViewHolder(
                    parent.context,
                    binding,
                    listener,
                    lifeCycle,
                    canEdit,
                    groupManager,
                    hasSubscription
                )
            }

            TYPE_TIME -> {
                val binding = DataBindingUtil.inflate<MenuItemTimeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.menu_item_time,
                    parent,
                    false
                )
                // The parent's context must be an AppCompatActivity, because its support fragment
                // manager is passed in; any other context throws a ClassCastException.
                TimeViewHolder(
                    binding,
                    listener,
                    canEdit,
                    hasSubscription,
                    dateUtil,
                    groupManager,
                    (parent.context as AppCompatActivity).supportFragmentManager,
                    parent.context,
                    viewModel,
                    menuId
                )
            }

            TYPE_HELP -> {
                val binding = DataBindingUtil.inflate<ItemHelpBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_help,
                    parent,
                    false
                )
                MenuHelperViewHolder(binding, listener)
            }
            else -> {
                // An unknown view type throws an exception rather than returning a holder.
                throw ViewHolderIllegalStateException()
            }
        }
    }

    /**
     * Changes the caller's list in place, adding or removing elements, and then keeps that same
     * list as the display list.
     */
    fun setMenuItems(list: ArrayList<Any>) {
        // Prepend the send-to-group row when the menu holds editable items
        if (!list.contains(Unit)) {
            // True if at least one element is a numerical, time-settings, boolean, option-group or
            // text-settings item.
            val el =
                list.any { it is NumericalProps || it is TimeSettingsProps || it is BooleanProps || it is OptionGroupProps || it is TextSettingsProps }
            // Example: a CLOUD menu with grouping available, edit rights, a subscription and one
            // BooleanProps gets Unit at index 0. The same menu on a LOCAL system gets no marker.
            if (el && isGroupingAvailable && systemType == SystemType.CLOUD && canEdit && hasSubscription) {
                list.add(0, Unit)
            }
        }

        // Only the first Text element is checked. If its text is null or empty it is removed, so
        // no help row is shown for it.
        val textObject = list.filterIsInstance<Text>().firstOrNull()
        textObject?.let { item ->
            if (item.text.isNullOrEmpty()) {
                list.remove(item)
            }
        }
        mList = list
        // Replaces the list and redraws every row without diffing, which rebinds all visible
        // holders.
        notifyDataSetChanged()
    }

    /**
     * View type constants shared by getItemViewType and onCreateViewHolder. Each value must be
     * distinct and handled in both places, or creation throws ViewHolderIllegalStateException.
     */
    companion object {
        private const val TYPE_OPTION = 0
        private const val TYPE_LONG_TEXT = 1
        private const val TYPE_BOOLEAN = 2
        private const val TYPE_LINK = 3
        private const val TYPE_TEXT_SETTINGS = 4
        private const val TYPE_NUMERICAL = 5
        private const val TYPE_HEADER = 6
        private const val TYPE_DETAIL_PARAMETER = 7
        private const val TYPE_TIME_SETTINGS = 8
        private const val TYPE_INFO_COUNTDOWN = 9
        private const val TYPE_INFO_TEXT = 10
        private const val TYPE_EVENT = 11
        private const val TYPE_DATE_TIME = 12
        private const val TYPE_SEND_TO_GROUP = 13
        private const val TYPE_HELP = 14
        private const val TYPE_TIME = 15
        private const val TYPE_VISIBLE_SCHEDULE = 16
    }
}
