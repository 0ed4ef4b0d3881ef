/*
 * Builds navigation directions for the global firmware-device action, packing device identity and
 * network address into a Bundle keyed by argument name. The outer constructor is private, so
 * callers go through the companion factory.
 */
package com.welmevik.devicelist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.consumer.R

class DeviceListGraphDirections private constructor() {
  data class ActionGlobalDeviceFirmwareDevice(
    val systemName: String,
    val version: String,
    val serialNumber: String,
    val localIp: String,
    val port: Int,
    val deviceType: String,val slaveDeviceId:Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_device_firmware_device

    /**
     * Each call creates a new Bundle; port and slaveDeviceId are stored as ints and the rest as
     * strings, so readers must use the matching typed getters.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("systemName", this.systemName)
        result.putString("version", this.version)
        result.putString("serialNumber", this.serialNumber)
        result.putInt("slaveDeviceId", this.slaveDeviceId)
        result.putString("localIp", this.localIp)
        result.putInt("port", this.port)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, passing slaveDeviceId last to match the data
     * class constructor order.
     */
    fun actionGlobalDeviceFirmwareDevice(
      systemName: String,
      version: String,
      serialNumber: String,
      localIp: String,
      port: Int,
      deviceType: String,
      slaveDeviceId: Int
    ): NavDirections = ActionGlobalDeviceFirmwareDevice(systemName, version, serialNumber, localIp, port, deviceType, slaveDeviceId)
  }
}
