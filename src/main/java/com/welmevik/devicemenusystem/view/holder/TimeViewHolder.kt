/*
 * Shows a time-valued device menu row in a RecyclerView, displays its stored value in seconds as
 * clock text, and lets the user change it with a CustomTimePicker whose steps come from the row's
 * stepVal. bind must run first because it sets the click handler and builds the picker that the
 * handler later shows. When a time is picked, the text view is rewritten. After a demo-user
 * permission check, checkForChanges parses that text back into seconds and sends it to the
 * listener if it differs and the group is online, and it may also log an analytics event. The text
 * view is the state shared between picking and sending.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.text.format.DateFormat
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.timepicker.CustomTimePicker
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBinding
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Holds one time row. canEdit and hasSubscription decide whether a change can be sent, and
 * groupManager.online gates both the click handler and the send.
 */
class TimeViewHolder(
    val binding: MenuItemTimeBinding,
    private val listener: IClickListener,
    private val canEdit: Boolean,
    private val hasSubscription: Boolean,
    private val dateUtil: IDateUtil,
    private val groupManager: IGroupPrefManager,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val viewModel: DeviceMenuViewModel,
    private val menuId: Long,
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * The injected dependencies below are resolved lazily from the Kodein container of the item
     * view's context.
     */
    override val kodein by kodein(itemView.context)

    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val userManager: IUserManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()
    /**
     * Assigned at the end of each bind. The click handler reads it only when tapped, after bind
     * has finished.
     */
    private lateinit var timePicker: CustomTimePicker
    /**
     * stepVal % 60 from the last bind. Zero means the step is a whole number of minutes.
     */
    private var remainder = 0
    /**
     * Multiplier applied to the picker's returned minutes or seconds. It is minutes per step when
     * remainder is zero, and otherwise equals remainder.
     */
    private var timePickerInterval = 1

    /**
     * Reads the displayed text rather than the picker's values, so the result matches whatever
     * bind or onTimeSetOption last wrote.
     */
    private fun checkForChanges(menuTimeProps: MenuTimeProps, listener: IClickListener) {
        // Checks run in order: no edit right first, then no subscription for that brand. Either
        // one stops the send but not the analytics block below.
        if (canEdit.not()) {
            listener.showNoAccess()
        } else if (hasSubscription.not() && listener.isNibeBrand()) {
            listener.showNoSubscription()
        } else {
            // Example for the 12-hour path: "2:30 PM" gives first token "2:30", and hours 2
            // becomes 14, minutes 30, seconds 0 because there are only two parts. "12:15 AM" gives
            // hour 0.
            val isTwelveHourFormat = DateFormat.is24HourFormat(context).not()
            var hours: Int
            val time: String
            if (isTwelveHourFormat) {
                time = binding.valueTextView.text.toString().split(" ")[0].also {
                    hours = it.split(":")[0].toInt()
                    // check in AM or PM
                    if (hours != 12 && binding.valueTextView.text.contains("PM")) hours += 12
                    else if (hours == 12 && !binding.valueTextView.text.contains("PM")) hours = 0
                }
            } else {
                time = binding.valueTextView.text.toString().also {
                    hours = it.split(":")[0].toInt()
                }
            }
            val minutes = time.split(":")[1].toInt()
            // in case secs are not present special case
            val secs = if (time.split(":").size == 3) time.split(":")[2].toInt() else 0

            val totalSecondOfVal = dateUtil.convertHoursToSeconds(hours) +
                    dateUtil.convertMinutesToSeconds(minutes) +
                    secs
            // Nothing is sent when the parsed total equals the stored time or the group is not
            // online.
            if (menuTimeProps.time != totalSecondOfVal && groupManager.online.value == true) listener.onOptionsSelected(
                menuTimeProps.parameterId,
                totalSecondOfVal,
                "",
                false
            )
        }
        // The event is logged only for the AUTOMATIC type in production or the ENABLE type outside
        // production. The !! relies on getString returning the supplied default when the key is
        // absent.
        val analyticType = appAnalyticManager.getAnalyticType()
        val environment = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("environment_type_key", "")!!
        if (analyticType == AppAnalyticsType.AUTOMATIC.index && environment == EnvironmentType.PRODUCTION.environmentName
            || analyticType == AppAnalyticsType.ENABLE.index && environment != EnvironmentType.PRODUCTION.environmentName
        ) {
            val eventMap = HashMap<String, String>()
            eventMap["Language"] = localeManager.getCurrentLocale(context).toString()
            eventMap["Environment"] = environment
            eventMap["Brand ID"] = userManager.getSystemBrand().orEmpty()
            eventMap["Menu ID"] = menuId.toString()
            eventMap["Menu Number"] = viewModel.menuNumber.value.toString()
            eventMap["Menu Name"] = viewModel.screenTitle.toString()
            eventMap["Parameter ID"] = menuTimeProps.parameterId.toString()
            eventMap["Parameter Name"] = menuTimeProps.text
            eventMap["Parameter Type"] = RowType.TIME.value
            appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", eventMap)
        }

    }

    /**
     * Clearing the click listener first matters because holders are recycled, so a disabled or
     * offline row must not keep a handler from an earlier item.
     */
    fun bind(menuTimeProps: MenuTimeProps,  demoAccessChecker: IAccessChecker) {
        binding.props = menuTimeProps
        binding.rootLayout.setOnClickListener(null)
        if (menuTimeProps.enabled) {
            if (groupManager.online.value == true) {
                val listener = this@TimeViewHolder.listener
                binding.rootLayout.setOnClickListener {
                    // The same tap also runs checkForChanges on the current text right away. That
                    // sends nothing while the text still equals the stored time.
                    timePicker.show(fragmentManager, "time_picker")
                    demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL, {
                        checkForChanges(menuTimeProps, listener)
                    }, null)
                }
            }
        }
        // check remainder
        remainder = menuTimeProps.stepVal % 60
        // stepVal 300 gives remainder 0 and interval 5, so minutes step by 5 and seconds by 1.
        // stepVal 90 gives remainder 30 and interval 30, so minutes step by 1, seconds by 30, and
        // hasRemainder is true.
        timePickerInterval = if (remainder == 0) menuTimeProps.stepVal / 60 else remainder
        // calculate hours
        val (calcHours, calcMins, calcSecs) = dateUtil.convertSecondsToDayHoursMinuteSecond(menuTimeProps.time.toLong())
        val hours = calcHours
        val minutes = calcMins
        val secs = calcSecs

        // set time
        binding.valueTextView.text = dateUtil.getFormattedTime(
            hour = hours,
            minute = minutes,
            seconds = secs,
            isMillisecond = DateFormat.is24HourFormat(context)
                .not()
        )

        val hasRemainder = remainder != 0
        val minuteInterval = if (remainder == 0) timePickerInterval else 1
        val secondInterval = if (remainder != 0) remainder else 1

        timePicker = CustomTimePicker(hours, minutes, secs, minuteInterval, secondInterval, hasRemainder).apply {
            onTimeSetOption = { hr, mins, sec ->
                // Formatted time
                if (remainder == 0) {
                    // For whole-minute steps, mins is multiplied by the interval and remainder,
                    // zero here, is passed as seconds. For example, mins 3 with interval 5 shows
                    // 15 minutes.
                    val calcMinutes = mins * timePickerInterval
                    binding.valueTextView.text = dateUtil.getFormattedTime(hr, calcMinutes, remainder, DateFormat.is24HourFormat(context).not())
                } else {
                    // Otherwise sec is scaled by the interval, so sec 1 with interval 30 shows 30
                    // seconds.
                    val calcSeconds = sec * timePickerInterval
                    binding.valueTextView.text = dateUtil.getFormattedTime(hr, mins, calcSeconds, DateFormat.is24HourFormat(context).not())
                }

                // check access again before applying the picked time
                demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL, {
                    // The picked time is sent only if the permission check runs this callback, and
                    // checkForChanges then repeats its edit and subscription checks.
                    checkForChanges(menuTimeProps, listener)
                }, null)
            }
        }
    }


}
