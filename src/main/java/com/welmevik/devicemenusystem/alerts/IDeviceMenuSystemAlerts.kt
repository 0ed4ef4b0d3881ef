package com.welmevik.devicemenusystem.alerts

/**
 * Messages the device menu shows when it cannot reach the cloud or the device.
 */
interface IDeviceMenuSystemAlerts {
    fun showNoConnectionMessage()
    fun showDeviceDisconnectedMessage()
}
