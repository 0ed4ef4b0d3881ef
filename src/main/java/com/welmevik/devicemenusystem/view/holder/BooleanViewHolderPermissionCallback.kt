/*
 * Runs as the access callback. If the device group is online, it marks the change accepted, then
 * either forwards the new switch value or restores the stored value and shows a subscription or
 * access notice, and may log an analytics event. When offline, it only shows an error and leaves
 * the flag false.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.preference.PreferenceManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import featureflags.appanalytics.AppAnalyticsType
import java.util.HashMap
import kotlin.jvm.internal.Ref

class BooleanViewHolderPermissionCallback(
    private val holder: BooleanViewHolder,
    private val hasAccess: Ref.BooleanRef,
    private val isChecked: Boolean,
    private val item: BooleanProps
) : () -> Unit {
    override fun invoke() {
        // Only an explicit true counts as online, and false or null takes the error branch.
        if (holder.groupManager.online.value == true) {
            // Set before any branch, so the listener never reverts here, even when a branch below
            // restores the stored value itself.
            this.hasAccess.element = true

            // Nothing is sent or refused when the switch already matches the stored value.
            if (isChecked != item.checked) {
                if (holder.canEdit) {
                        // Without a subscription and when the listener's brand check passes, the
                        // switch goes back to the stored value instead of sending the change.
                        if (!holder.hasSubscription && holder.listener.isNibeBrand()) {
                            holder.binding.switchButton.isChecked = item.checked
                            holder.listener.showNoSubscription()
                        } else
                            holder.listener.onSwitchPressed(item.parameterId, isChecked, item.haystackRefresh)
                } else {
                    holder.binding.switchButton.isChecked = item.checked
                    holder.listener.showNoAccess()
                }
            }

            // Analytics are considered after every online toggle, whether the change was sent,
            // refused or unchanged.
            val appAnalyticsType = holder.appAnalyticManager.getAnalyticType()
            val preference =  PreferenceManager.getDefaultSharedPreferences(holder.context)
            // A missing key yields the default, so the !! throws only if a null value is stored.
            val environmentType = preference.getString("environment_type_key", "")!!
            // Automatic analytics only on production, explicitly enabled analytics only elsewhere
            if ((appAnalyticsType == AppAnalyticsType.AUTOMATIC.index && environmentType == EnvironmentType.PRODUCTION.environmentName) || (appAnalyticsType == AppAnalyticsType.ENABLE.index && environmentType != EnvironmentType.PRODUCTION.environmentName)) {
                // For example, the AUTOMATIC type with the production environment name logs the
                // event, while ENABLE with that same name does not.
                val parameterAppCenterAnalytics = HashMap<String, String>()
                parameterAppCenterAnalytics["Language"] =
                    holder.localeManager.getCurrentLocale(holder.context).toString()
                parameterAppCenterAnalytics["Environment"] = environmentType
                parameterAppCenterAnalytics["Brand ID"] = holder.userManager.getSystemBrand().orEmpty()
                parameterAppCenterAnalytics["Menu ID"] = holder.menuId.toString()
                // If menuNumber holds null, it is logged as the text null.
                parameterAppCenterAnalytics["Menu Number"] = holder.viewModel.menuNumber.value.toString()
                parameterAppCenterAnalytics["Menu Name"] = holder.viewModel.screenTitle.toString()
                parameterAppCenterAnalytics["Parameter ID"] = item.parameterId.toString()
                parameterAppCenterAnalytics["Parameter Name"] = item.title
                parameterAppCenterAnalytics["Parameter Type"] = RowType.BOOLEAN.value
                // Every logged toggle uses this one event name with the same nine keys.
                holder.appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", parameterAppCenterAnalytics)
            }

        } else {
            // hasAccess stays false on this path, so the listener treats the toggle as not
            // accepted.
            holder.context.showError(getStringFromSelectedLocale(R.string.common_device_offline_error, holder.context))
        }
    }
}
