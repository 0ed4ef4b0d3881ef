package com.welmevik.devicediscovery.wificonfiguration.qrscanning

/**
 * The QR scanning step's buttons: help, and the way on without a code (enter the details by hand,
 * or the Wi-Fi in the pro app).
 */
interface IDeviceInfoScanningListener {
    fun onHelpClick()
    fun onPositiveButtonClick()
}
