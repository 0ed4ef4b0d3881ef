/*
 * Serves as one click listener for three screens and picks its action from classId. 0 closes a
 * ChartActivity, 1 sends a WifiSelectionFragment's router on to Wi-Fi configuration, and any other
 * value calls a WeekScheduleAdapter's listener. target must be the type that matches classId, or
 * its cast throws ClassCastException.
 */
package com.welmevik.history.chart

import android.view.View
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wifiselection.view.WifiSelectionFragment
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter

internal class ChartActivityClickListener(private val classId: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (classId) {
            0 -> (target as ChartActivity).finish()
            1 -> {
                val fragment = target as WifiSelectionFragment
                val deviceAddedCallback = (fragment.router as IDeviceDiscoveryRouter)
                deviceAddedCallback.navigateWifiSelectionToWifiConfiguration(
                    "",
                    ""
                )
            }
            else -> {
                val adapter = target as WeekScheduleAdapter
                adapter.listener.onChangeWeekFormatClicked()
            }
        }

    }

}
