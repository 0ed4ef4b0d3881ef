package com.welmevik.devicediscovery.scanning.viewmodel

import com.welmevik.devicediscovery.props.DeviceProps

/**
 * The scanning screen's clicks: a found device, help, and entering the connection info by hand.
 */
interface IDeviceScanningViewModel {
    fun onDeviceItemClicked(props: DeviceProps)
    fun onHelpClick()
    fun onManualConnectionInfoClick()
}
