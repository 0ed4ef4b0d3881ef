package com.welmevik.devicediscovery.wificonfiguration.wifisettings

/**
 * The Wi-Fi settings step: open the phone's Wi-Fi settings, go on to pairing, help.
 */
interface IWifiSettingsListener {
    fun onShowSettingsClick()
    fun onContinueClick()
    fun onHelpClick()
}
