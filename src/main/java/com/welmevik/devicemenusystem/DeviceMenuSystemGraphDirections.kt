/*
 * Two global navigation actions of the device menu graph, each a data class that packs its fields
 * into a new Bundle. The companion's factories build them and return plain NavDirections.
 */
package com.welmevik.devicemenusystem

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps

/**
 * The global actions of the device menu graph.
 */
class DeviceMenuSystemGraphDirections private constructor() {

    /**
     * isLink defaults to true, and actionGlobalDeviceMenuFragment never sets it, so callers using
     * that factory always send true.
     */
    data class ActionGlobalDeviceMenuFragment(
        val menuId: Long,
        val deviceId: String,
        val systemType: SystemType,
        val isLink: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_deviceMenuFragment

        /**
         * The keys mix styles: menu_id, device_id and system_type are snake case, and isLink is
         * camel case. Each must match the graph's argument name exactly. SystemType goes in
         * through putSerializable, which requires it to be Serializable.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putLong("menu_id", menuId)
            putString("device_id", deviceId)
            putSerializable("system_type", systemType)
            putBoolean("isLink", isLink)
        }
    }

    data class ActionGlobalSendToGroup(
        val sendToGroupProps: SendToGroupGroupProps,
        val menuNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_sendToGroup

        override fun getArguments(): Bundle = Bundle().apply {
            putSerializable("sendToGroupProps", sendToGroupProps)
            putString("menuNumber", menuNumber)
        }
    }

    companion object {
        fun actionGlobalDeviceMenuFragment(menuId: Long, deviceId: String, systemType: SystemType): NavDirections =
            ActionGlobalDeviceMenuFragment(menuId, deviceId, systemType)

        fun actionGlobalSendToGroup(sendToGroupProps: SendToGroupGroupProps, menuNumber: String): NavDirections =
            ActionGlobalSendToGroup(sendToGroupProps, menuNumber)
    }
}
