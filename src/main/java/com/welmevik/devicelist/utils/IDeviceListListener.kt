/*
 * Receives update requests from the device list, with one callback for a cloud device and one for
 * a slave device.
 */
package com.welmevik.devicelist.utils

import com.welmevik.devicelist.CloudDeviceProps
import com.welmevik.network.model.common.SlaveDevice

interface IDeviceListListener {
  fun onUpdateButtonClick(cloudDeviceProps: CloudDeviceProps)

    fun onSlaveUpdateClick(slaveDevice:SlaveDevice)
}
