package com.welmevik.devicediscovery.onboarding

/**
 * The first step's buttons: find devices on the network, scan a device's QR code, help.
 */
interface IDeviceSetupListener {
    fun onFindDevicesClick()
    fun onScanQRCodeClick()
    fun onHelpClick()
}
