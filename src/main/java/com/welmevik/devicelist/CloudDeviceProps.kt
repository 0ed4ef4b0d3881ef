/*
 * Immutable holder for a cloud device's display data; as a data class it gets value-based equals
 * and copy, and battery, accessories and slave devices may be null.
 */
package com.welmevik.devicelist

import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDeviceAccessory
import com.welmevik.network.model.common.SlaveDevice

data class CloudDeviceProps(
    val name: String,
    val connectionState: CloudConnectionState,
    val type: String,
    val version: String,
    val desiredVersion: String,
    val batteryLife:String?,
    val serialNumber: String,
    val updateRequired: Boolean,
    val accessories: List<CloudDeviceAccessory>?,
    val slaveDevice: List<SlaveDevice>?
)
