/*
 * Fills an Android NumberPicker with the evenly stepped values of one numeric menu parameter,
 * shows each as an enum label or a scaled number with its unit, and preselects the current value
 * or the closest one above it. configurePicker must run first: it stores the picker, rebuilds the
 * parallel valuesList and listString, and sets selectedIndex, which setDataToNumberPicker and
 * getValueOnIndex read later. When the row is enabled and a listener is given, it also attaches a
 * click handler that shows or hides the picker and a scroll listener. When scrolling stops, the
 * chosen value goes to the listener after access and subscription checks, converted between unit
 * systems for non-cloud systems, and an analytics event may be logged.
 */
package com.welmevik.devicemenusystem.utils.picker.number

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.NumberPicker.OnScrollListener
import androidx.preference.PreferenceManager
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.ParameterEnumValues
import com.welmevik.network.model.menu.RowType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

/**
 * All picker state lives in fields, so configuring another picker with the same instance replaces
 * the picker, lists and flags that an earlier picker's scroll callback reads.
 */
class NumberPickerManager(
    private val menuUnitConverter: IMenuUnitConverter,
    private val userManager: IUserManager,
    private val groupManager: IGroupPrefManager,
    private val appAnalyticManager: IAppAnalyticsManager,
    private val localeManager: ILocaleManager,
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler
) : INumberPickerManager {

    /**
     * Parallel lists: listString[i] is the label shown in row i and valuesList[i] is the raw value
     * behind it, so a picker index maps straight to a raw value.
     */
    private val listString = mutableListOf<String>()
    private val valuesList = mutableListOf<Int>()
    private var isValuePresentInTumbler = false
    private var selectedIndex = 0
    private lateinit var numPicker: NumberPicker
    /**
     * Row index to offset from the current value (row value minus current value), filled only for
     * rows that differ from it, and used to find the closest larger value.
     */
    private val tumblerValues = hashMapOf<Int, Int>()
    /**
     * These three flags are copied in only for enabled rows, and the scroll callback reads them
     * when scrolling stops, not when the callback was created.
     */
    private var canEdit: Boolean = false
    private var hasSubscription: Boolean = false
    private var haystackRefresh: Boolean = false

    override fun configurePicker(
        context: Context,
        numberPicker: NumberPicker,
        listener: IClickListener?,
        props: NumericalProps,
        demoAccessChecker: IAccessChecker,
        canEdit: Boolean,
        hasSubscription: Boolean,
        viewModel: DeviceMenuViewModel?,
        deviceId: Long?
    ) {
        numPicker = numberPicker
        // Everything is cleared so that a reused manager does not mix rows from an earlier
        // configuration.
        listString.clear()
        valuesList.clear()
        tumblerValues.clear()
        isValuePresentInTumbler = false
        var i: Int = props.minValue
        val u: Int = props.maxValue
        val s: Int = props.change
        // A step of zero or less would never advance i, so it fails at once with
        // IllegalArgumentException.
        require(s > 0) { "Step must be positive, was: $s." }
        // Last value the step actually reaches, so the loop can stop on equality; for example min
        // 10, max 25 and step 4 give 25 - 15 % 4 = 22, so the rows are 10, 14, 18 and 22. A min
        // above max yields min - 1, which skips the loop and leaves no rows.
        val progressionLastElement: Int = if (i <= u) u - (u - i) % s else i - 1
        if (i <= progressionLastElement) {
            // v counts rows from 1, so v - 1 is the index of the row just added.
            var v = 0;
            while (true) {
                ++v
                valuesList.add(i)
                val value = calculateStringValue(
                    props.divisor,
                    i,
                    props.unit,
                    props.isDecimal,
                    props.enumValues,
                    props.scaleValue,
                    props.decimalValue
                )
                listString.add(value)
                if (props.currentValue == i) {
                    selectedIndex = v - 1
                    isValuePresentInTumbler = true
                } else {
                    tumblerValues[v - 1] = i - props.currentValue
                }
                // Breaking on the last element before adding the step keeps i from being pushed
                // past max, so a max near Int.MAX_VALUE does not overflow.
                if (i == progressionLastElement) break
                i += s
            }
        }

        // If the value not present in the tumbler then pick its nearest value
        if (!isValuePresentInTumbler) {
            // Smallest positive offset, that is the closest value above the current one, with 0
            // meaning none; for rows 10, 14, 18, 22 and current 16 the offsets are -6, -2, 2, 6,
            // so 2 wins and row 2 (18) is selected, while current 30 leaves only negative offsets
            // and falls to row 3 (22).
            var minValue = 0
            for (key in tumblerValues.values) {
                if (key > 0 && (minValue <= 0 || key < minValue)) {
                    minValue = key;
                }
            }
            // When minValue stays 0 nothing matches, because a zero offset would have meant the
            // value was present; with no rows at all lastIndex is -1 and is raised to 0.
            var matchKey: Int? = null
            for (entry in tumblerValues.entries) {
                val value = entry.value
                if (minValue == value) {
                    matchKey = entry.key
                    break
                }
            }
            // Offsets are distinct because the step is positive, so at most one entry
            // matches. With no value above, the last row holds the largest value below.
            selectedIndex = matchKey ?: valuesList.lastIndex.coerceAtLeast(0)
        }
        setDataToNumberPicker()

        // A disabled row only gets its values shown, and no click or scroll listener is set here.
        if (props.enabled) {
            this.canEdit = canEdit
            this.hasSubscription = hasSubscription
            this.haystackRefresh = props.haystackRefresh
            listener?.run {
                // Both are required once a listener is attached
                viewModel!!
                deviceId!!
                // Only an explicit false from the online flag blocks the toggle; a null state
                // still shows or hides the picker.
                numPicker.rootView.setOnClickListener {
                    if (groupManager.online.value == false) {
                        context.showError(
                            getStringFromSelectedLocale(
                                R.string.common_device_offline_error,
                                context
                            )
                        )
                    } else {
                        numPicker.visibility = if (numPicker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }

                numPicker.setOnScrollListener(object : OnScrollListener {
                    override fun onScrollStateChange(view: NumberPicker?, scrollState: Int) {
                        when (scrollState) {
                            // Only the moment scrolling stops counts as a selection, so a fling
                            // through many rows sends at most one value.
                            OnScrollListener.SCROLL_STATE_IDLE -> {
                                // The selection logic runs in the callback handed to the
                                // demo-access check, so whether and when it runs is up to that
                                // checker.
                                demoAccessChecker.checkFeaturePermission(
                                    featureToAccess = DemoUserFeatureAccess.DEVICE_SETTINGS,
                                    featurePermission = FeatureAccessType.ACCESS_FULL,
                                    {
                                        // Refused edits call setDataToNumberPicker to move the
                                        // wheel back to selectedIndex, the row chosen at configure
                                        // time.
                                        if (!this@NumberPickerManager.canEdit) {
                                            this@run.showNoAccess()
                                            setDataToNumberPicker()
                                        } else if (!this@NumberPickerManager.hasSubscription && this@run.isNibeBrand()) {
                                            this@run.showNoSubscription()
                                            setDataToNumberPicker()
                                        }
                                        else {
                                            // With minValue 0 and labels as displayed values, the
                                            // picker's value is a row index, which valuesList
                                            // turns into the raw value.
                                            val currentNumPickerItem: Int = numPicker.value
                                            // The comparison is with the current value captured at
                                            // configure time, so scrolling back to that row sends
                                            // nothing.
                                            if (valuesList[currentNumPickerItem] != props.currentValue) {
                                                // Cloud systems get the raw step value, while other
                                                // systems get it after unit conversion.
                                                if (props.systemType == SystemType.CLOUD) {
                                                    run {
                                                        onOptionsSelected(
                                                            props.parameterId,
                                                            valuesList[currentNumPickerItem],
                                                            props.unit,
                                                            haystackRefresh
                                                        )
                                                    }
                                                } else {
                                                    run {
                                                        // Since && binds tighter than ||, this is false only
                                                        // when the user's unit system already matches the
                                                        // original unit's family (imperial with imperial,
                                                        // metric with metric) and true otherwise; the
                                                        // converter gets the raw value as Long and its
                                                        // result is narrowed to Int.
                                                        val isMetricConversion = !(userManager.getCurrentSystemUnit() == UnitSystemType.IMPERIAL.unit
                                                                && AvailableSystemUnits.getImperialUnits().contains(props.originalUnit)
                                                                || userManager.getCurrentSystemUnit() == UnitSystemType.METRIC.unit
                                                                && AvailableSystemUnits.getMetricUnits().contains(props.originalUnit))

                                                        onOptionsSelected(
                                                            paramId = props.parameterId,
                                                            value = menuUnitConverter.handleSystemDataConversion(
                                                                valuesList[currentNumPickerItem].toLong(),
                                                                props.originalUnit,
                                                                isMetricConversion
                                                            ).toInt(),
                                                            selectedUnit = props.unit,
                                                            haystackRefresh
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    null
                                )

                                // This runs on every idle state once the access check has been
                                // started, whether or not a value was sent.
                                val appAnalyticType = appAnalyticManager.getAnalyticType()

                                // A missing key falls back to an empty string, which counts as
                                // non-production below.
                                val environmentTypeKey = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString("environment_type_key", "")!!
                                // Events are sent when analytics is AUTOMATIC in production, or
                                // ENABLE outside production.
                                if (appAnalyticType == AppAnalyticsType.AUTOMATIC.index && environmentTypeKey == EnvironmentType.PRODUCTION.environmentName ||
                                    appAnalyticType == AppAnalyticsType.ENABLE.index && environmentTypeKey != EnvironmentType.PRODUCTION.environmentName
                                ) {
                                    val appCenterProperties = HashMap<String, String>()
                                    appCenterProperties["Language"] = localeManager.getCurrentLocale(context).toString()
                                    appCenterProperties["Environment"] = environmentTypeKey
                                    appCenterProperties["Brand ID"] = userManager.getSystemBrand().orEmpty()
                                    appCenterProperties["Menu ID"] = deviceId.toString()
                                    // A missing menu number becomes the text "null" through
                                    // toString.
                                    appCenterProperties["Menu Number"] = viewModel?.menuNumber?.value.toString()
                                    appCenterProperties["Parameter ID"] = props.parameterId.toString()
                                    appCenterProperties["Parameter Name"] = props.text
                                    appCenterProperties["Parameter Type"] = RowType.NUMERICAL.value
                                    appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", appCenterProperties)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Maps a picker row back to its raw value; an index outside the last configured rows throws.
     */
    override fun getValueOnIndex(index: Int): Int {
        return valuesList[index]
    }

    private fun setDataToNumberPicker() {
        // Clearing the labels before changing the range keeps NumberPicker from indexing the old
        // labels array with new bounds when the row count changes. With no rows, the picker keeps
        // its old range and value and shows plain numbers.
        numPicker.displayedValues = null
        if (listString.isNotEmpty()) {
            numPicker.maxValue = listString.size - 1
            numPicker.minValue = 0
            numPicker.displayedValues = listString.toTypedArray()
            // Stops the wheel from wrapping from the last step back to the first.
            numPicker.wrapSelectorWheel = false
            numPicker.value = selectedIndex
        }
    }

    override fun calculateStringValue(
        divisor: Int,
        value: Int,
        shortUnit: String,
        isDecimal: Boolean,
        values: List<ParameterEnumValues>?,
        scaleValue: Float?,
        decimal: Int
    ): String {
        values?.let {
            // An enum entry whose value text equals the number supplies the label; otherwise, or
            // with no enum list, getValue formats the number.
            val matchedValue = values.find { it.value == value.toString() }
            return matchedValue?.text ?: getValue(
                divisor,
                value,
                shortUnit,
                isDecimal,
                scaleValue,
                decimal
            )
        } ?: return getValue(divisor, value, shortUnit, isDecimal, scaleValue, decimal)
    }


    companion object {
        /**
         * Formats a raw value using scaleValue as a multiplier when it is given and divisor
         * otherwise, then appends the unit after a space; for example, 215 with divisor 10 gives
         * 21.5 before rounding to decimal places when isDecimal is set, or 21 by integer division,
         * and 7 with scale 0.5 and isDecimal unset gives 3 because toInt truncates.
         */
        fun getValue(
            divisor: Int,
            value: Int,
            shortUnit: String,
            isDecimal: Boolean,
            scaleValue: Float?,
            decimal: Int
        ): String {
            var computedValue = ""
            scaleValue?.let {
                computedValue = if (isDecimal)
                    (value.toDouble() * scaleValue.toDouble()).toString().roundOffDecimal(decimal)
                else
                    (value * scaleValue).toInt().toString()
            } ?: run {
                // Integer division by a zero divisor throws ArithmeticException, while the decimal
                // branch produces an infinite or NaN text instead.
                computedValue = if (isDecimal)
                    (value.toDouble() / divisor).toString().roundOffDecimal(decimal)
                else
                    (value / divisor).toString()
            }

            return "$computedValue $shortUnit"
        }
    }
}
