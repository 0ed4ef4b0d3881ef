/*
 * Turns menu data from the device or cloud into view-model props objects for the settings screens,
 * and turns date/time responses into props and back into update requests. The class has no mutable
 * state. All time and date formatting and parsing goes through the injected date utility. convert
 * walks the rows in order and maps each visible row type to one props object, dropping the rest.
 * convertDateTime flattens a region-to-zones map into one list and finds the current zone's
 * position in it. canShowMenuRows and isDateTimeView decide from the menu type and type id which
 * handling a menu gets.
 */
package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoCountDownProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.LinkProps
import com.welmevik.devicemenusystem.props.LongTextProps
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.manager.getValueOf
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.network.model.common.TimeFormatType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.VariableType
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

import props.CommonTextProps

/**
 * Every date and time string, hour/minute pair and day/month/year triple is produced by dateUtil,
 * so a change in its formats shows up directly in TIME and TIME_SETTINGS rows and in
 * DateTimeProps.
 */
class MenuConverter(val dateUtil: IDateUtil) : IMenuConverter {

    /**
     * Handles which menus can show their rows: list menus always, custom menus only
     * for a fixed set of menu type ids
     */
    override fun canShowMenuRows(menu: MenuItemResponse): Boolean {
        // A list menu always qualifies. A custom menu qualifies only if its type id is one of the
        // listed values, and a null type id falls to the else branch. Every other menu type
        // returns false.
        return when (menu.menuType == MenuType.MENU_TYPE_LIST) {
            true -> true
            else -> when (menu.menuType == MenuType.MENU_TYPE_CUSTOM) {
                // The type id 60015 here is also the only id that isDateTimeView accepts, so that
                // custom menu both shows rows and counts as a date/time view.
                true -> when (menu.menuTypeId) {
                    60011L -> true
                    60012L -> true
                    60016L -> true
                    60017L -> true
                    60008L -> true
                    60015L -> true
                    60032L -> true
                    60033L -> true
                    60034L -> true
                    60035L -> true
                    else -> false
                }
                else -> false
            }
        }
    }

    /**
     * This is the implementation of [IMenuConverter.convert] which will be converting [Row]
     * into props objects, for further UI representation
     *
     * @param rows whole rows data into [Row] format.
     * @param systemType it will decide for LOCAL or CLOUD system.
     *
     * @return [ArrayList] of props objects.
     */
    override fun convert(
        rows: List<Row>,
        systemType: SystemType
    ): ArrayList<Any> {
        // Each row maps to a props object or to null. filterNotNullTo then drops the nulls, so the
        // result keeps the input order but can be shorter than rows.
        return rows.mapTo(mutableListOf()) { row ->
            val hideLocal = if (systemType == SystemType.LOCAL) {
                // For a LOCAL system only hideLocal is checked, and for any other system only
                // hideCloud. A null flag counts as not hidden.
                row.hideLocal ?: false
            } else {
                row.hideCloud ?: false
            }
            // The elvis binds tighter than &&, so this reads as monitorAdditionalHiddenFields &&
            // (hideNonPro ?: false). With the flag fixed at true, every row with hideNonPro set is
            // dropped.
            val hideNonPro = monitorAdditionalHiddenFields && row.hideNonPro ?: false
            return@mapTo when {
                // Rows that are invisible, have no type or are hidden for this system
                // are not rendered on settings menu.
                !row.visible || row.type == null || hideLocal || hideNonPro -> null
                else -> {
                    // The null-type case already returned null above, so this assertion does not
                    // throw here.
                    when (row.type!!) {
                        RowType.INFO_TEXT -> CommonTextProps(row.text.text ?: "")
                        // The integer value is taken as seconds, narrowed to Int and formatted to
                        // hours and minutes. The raw seconds are passed as well, and a missing
                        // value gives an empty string and 0. This branch requires metadata,
                        // because the step comes from metadata.change.
                        RowType.TIME -> MenuTimeProps(
                            row.text.text ?: "",
                            row.value.integerValue?.toFloat()?.toInt()
                                ?.let { dateUtil.formatSecondsToHhMm(it) } ?: "",
                            row.value.integerValue?.toFloat()?.toInt() ?: 0,
                            row.metadata!!.change,
                            row.parameterId,
                            row.enabled
                        )
                        RowType.HEADER -> HeaderProps(row.text.text ?: "")
                        RowType.EVENT -> EventProps(
                            row.eventId!!,
                            row.text.text ?: "",
                            row.enabled
                        )
                        // Options groups and dropdowns share the same props. The row must carry
                        // options, because row.options is asserted non-null.
                        RowType.OPTIONS_GROUP, RowType.DROPDOWN -> {
                            val options = row.options!!.toList().mapTo(ArrayList()) {
                                // Each option is given the row's label, parameter id, refresh flag
                                // and the row's current integer value beside its own text, value
                                // and visibility.
                                OptionProps(
                                    row.text.text ?: "", it.text.text ?: "",
                                    row.parameterId, it.value,
                                    row.value.integerValue?.toFloat()?.toInt() ?: 0, it.visible,
                                    row.haystackRefresh
                                )
                            }
                            // A row with a manufacturer keeps the options whose changeValue equals
                            // their defaultValue. The group is flagged to show only if at least
                            // one option matches. A null or empty manufacturer always flags it
                            // true.
                            val filteredOptions = if (!row.manufacturer.isNullOrEmpty()) {
                                val actualOptions = options.filter {
                                    it.changeValue == it.defaultValue
                                }
                                // if any options found after filter with manufacturer checking, so
                                // we need to show that value
                                actualOptions.isNotEmpty()
                            } else true
                            // The full option list is passed even when the flag is false, so the
                            // UI decides what to hide.
                            OptionGroupProps(filteredOptions, options)
                        }
                        RowType.TIME_SETTINGS -> TimeSettingsProps(
                            row.text.text ?: "",
                            row.value.integerValue?.let { dateUtil.formatSecondsToHhMm(it.toFloat().toInt()) } ?: "",
                            row.value.integerValue?.toFloat()?.toInt() ?: 0,
                            row.parameterId,
                            row.enabled
                        )
                        // Only an integer value of exactly 1 means checked. Any other number, or
                        // no value, means unchecked.
                        RowType.BOOLEAN -> BooleanProps(
                            row.text.text ?: "",
                            row.value.integerValue?.let { it == 1L } ?: false,
                            row.parameterId,
                            row.enabled,
                            row.haystackRefresh
                        )
                        // The length limit comes from the metadata string. For example "12.0"
                        // becomes 12 via toFloat, while a non-numeric string throws a
                        // NumberFormatException.
                        RowType.TEXT_SETTINGS -> TextSettingsProps(
                            row.text.text ?: "",
                            row.value.stringValue,
                            if (row.metadata!!.variableSize.isEmpty()) {
                                // An empty size string stands for no length limit.
                                Integer.MAX_VALUE
                            } else row.metadata!!.variableSize.toFloat().toInt(),
                            row.parameterId,
                            row.enabled,
                            row.isNumeric ?: false,
                            inputRegex = row.regex,
                            textHelper = row.inputHelper ?: "",
                            haystackRefresh = row.haystackRefresh
                        )
                        // A change of 0 is replaced by 1 so the step size is never zero. Any
                        // decimal count of 1 or more turns on decimal display, and the count
                        // itself is passed as well.
                        RowType.NUMERICAL -> NumericalProps(
                            row.text.text ?: "",
                            row.parameterId,
                            row.value.integerValue?.toFloat()?.toInt() ?: 0,
                            shortUnit = row.metadata!!.shortUnit,
                            row.metadata!!.unit,
                            row.metadata!!.scaleValue,
                            minValue = row.metadata!!.minValue,
                            maxValue = row.metadata!!.maxValue,
                            row.metadata!!.divisor,
                            if (row.metadata!!.change == 0) 1 else row.metadata!!.change,
                            row.metadata!!.decimal >= 1,
                            row.metadata!!.decimal.toInt(),
                            row.enabled,
                            systemType = systemType,
                            originalUnit = row.metadata!!.originalUnit ?: "",
                            enumValues = row.metadata!!.enumValues,
                            haystackRefresh = row.haystackRefresh
                        )
                        // Sliders build exactly the same NumericalProps as NUMERICAL rows, so only
                        // the row type tells them apart downstream.
                        RowType.SLIDER -> NumericalProps(
                            row.text.text ?: "",
                            row.parameterId,
                            row.value.integerValue?.toFloat()?.toInt() ?: 0,
                            shortUnit = row.metadata!!.shortUnit,
                            row.metadata!!.unit,
                            row.metadata!!.scaleValue,
                            minValue = row.metadata!!.minValue,
                            maxValue = row.metadata!!.maxValue,
                            row.metadata!!.divisor,
                            if (row.metadata!!.change == 0) 1 else row.metadata!!.change,
                            row.metadata!!.decimal >= 1,
                            row.metadata!!.decimal.toInt(),
                            row.enabled,
                            systemType = systemType,
                            originalUnit = row.metadata!!.originalUnit ?: "",
                            enumValues = row.metadata!!.enumValues,
                            haystackRefresh = row.haystackRefresh
                        )
                        // Links require a row id, because the assertion throws on null.
                        RowType.LINK -> LinkProps(row.id!!, row.text.text ?: "", row.number, row.enabled)
                        RowType.LONG_TEXT -> LongTextProps(row.text.text ?: "")
                        // A missing variable type defaults to STRING and a missing integer value
                        // to 0. Both string and integer values are passed, so the props can render
                        // either form.
                        RowType.INFO_PARAMETER -> InfoParameterProps(
                            row.text.text ?: "",
                            row.metadata!!.variableType ?: VariableType.STRING,
                            row.metadata!!.divisor,
                            row.metadata!!.unit,
                            row.metadata!!.decimal >= 1,
                            row.value.stringValue,
                            row.value.integerValue ?: 0L,
                            row.metadata!!.decimal.toFloat().toInt(),
                            row.options
                        )
                        // Countdown rows require timeIsRelative, timeValue and dateValue to be
                        // present.
                        RowType.INFO_COUNTDOWN -> InfoCountDownProps(
                            row.text.text ?: "", row.timeIsRelative!!,
                            row.timeValue!!.integerValue,
                            row.dateValue!!.integerValue
                        )
                        else -> null
                    }
                }
            }
        }.filterNotNullTo(ArrayList())
    }

    /**
     * This is the implementation of [IMenuConverter.convertDateTime] which will be converting [DateTimeResponse]
     * into [DateTimeProps], for further UI representation
     */
    override fun convertDateTime(
        rawTimeZones: Map<String, List<String>>,
        dateTimeResponse: DateTimeResponse
    ): DateTimeProps {
        // The index stays 0 when the response's zone is not in the list, so the first zone is then
        // selected.
        var index = 0
        val timeZones = mutableListOf<String>()
        // The current zone is built as region/timezone, in the same form as the entries built
        // below, so that plain string equality can match them.
        val timeZone = "${dateTimeResponse.region}/${dateTimeResponse.timezone}"
        // Zones are listed in the map's iteration order. For example, {"Europe": ["Oslo",
        // "Berlin"], "Asia": ["Tokyo"]} with region Europe and timezone Berlin gives [Europe/Oslo,
        // Europe/Berlin, Asia/Tokyo] and index 1.
        rawTimeZones.forEach { entry ->
            entry.value.forEach { value ->
                val zoneString = "${entry.key}/$value"
                timeZones.add(zoneString)
                if (timeZone == zoneString) {
                    // If the same zone string appears twice, the later position wins.
                    index = timeZones.size - 1
                }
            }
        }
        // Only FULL means a 24-hour clock, and any other format is treated as 12-hour.
        val is24HourFormat = dateTimeResponse.timeFormat == TimeFormatType.FULL
        // The pair is read as (hour, minute) and the triple below as (day, month, year), matching
        // how they are passed to DateTimeProps.
        val timePair = dateUtil.fetchTimePair(dateTimeResponse.dateTimeLocal)
        val datePair = dateUtil.fetchDateTriple(dateTimeResponse.dateTimeLocal)
        return DateTimeProps(
            isSetAutomatically = dateTimeResponse.automaticUpdate == 1,
            timeZonesList = timeZones,
            currentTimeZone = timeZone,
            currentTime = dateUtil.formatTime(dateTimeResponse.dateTimeLocal, is24HourFormat, false),
            currentHour = timePair.first,
            currentMinute = timePair.second,
            currentDate = dateUtil.formatDate(dateTimeResponse.dateTimeLocal, false),
            currentDayOfMonth = datePair.first,
            currentMonth = datePair.second,
            currentYear = datePair.third,
            selectedPosition = index,
            is24Hour = is24HourFormat
        )
    }

    /**
     * This will convert [DateTimeUpdateModel] into [DateTimeRequest].
     */
    override fun convertValuesToUpdateDateTimeRequest(model: DateTimeUpdateModel) =
        DateTimeRequest(
            automaticUpdate = if (model.setAutomatically) 1 else 0,
            dateTime = dateUtil.fetchConvertedDateTime(
                Triple(
                    model.year,
                    model.month,
                    model.day
                ),
                Pair(model.hour, model.minute)
            ),
            region = model.timeZone.split("/")[0], timezone = model.timeZone.split("/")[1],
            timeFormat = if (model.is24Hour) TimeFormatType.FULL else TimeFormatType.SHORT,
            utc = 0
        )

    /**
     * The interface method which checks the date and time view is exist or not.
     */
    override fun isDateTimeView(menu: MenuItemResponse) = if (menu.menuType == MenuType.MENU_TYPE_CUSTOM) {
        // Only a custom menu with type id 60015 is a date/time view. Every other id, a null id and
        // any non-custom menu give false.
        when (menu.menuTypeId) {
            60015L -> true
            else -> false
        }
    } else false

    /**
     * A list menu of a local device built from its haystack menu entity: name and help from the
     * entity's tags, the rows as given. Without an entity the menu has no name or help.
     */
    override fun convertEntityToMenuItem(entity: HaystackEntityModel?, rows: List<Row>) = MenuItemResponse(
        data = Data(),
        filters = emptyList(),
        help = Text(text = entity?.let { getValueOf(it, TagType.HELP.value) } ?: ""),
        id = entity?.id ?: 0,
        menuType = MenuType.MENU_TYPE_LIST,
        name = Text(text = entity?.let { getValueOf(it, TagType.MENU_NAME.value) } ?: ""),
        number = "",
        rows = rows,
        type = RowType.MENU.value,
        menuTypeId = null
    )

    /**
     * Flag to control whether rows flagged as hidden for non-pro users are left out.
     */
    val monitorAdditionalHiddenFields: Boolean = true
}
