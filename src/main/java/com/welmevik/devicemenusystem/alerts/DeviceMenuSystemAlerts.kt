/*
 * Shows the device menu's no-connection and device-offline errors through the activity's showError
 * helper, reading each text from string resources.
 */
package com.welmevik.devicemenusystem.alerts

import android.app.Activity
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showError

class DeviceMenuSystemAlerts(private val activity: Activity) : IDeviceMenuSystemAlerts {

    override fun showNoConnectionMessage() {
        activity.showError(activity.getString(R.string.check_internet_connection))
    }

    override fun showDeviceDisconnectedMessage() {
        activity.showError(activity.getString(R.string.common_device_offline_error))
    }
}
