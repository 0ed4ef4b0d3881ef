/*
 * Wraps each global action of the navigation graph, together with its arguments, in a
 * NavDirections, so a caller passes the result to NavController.navigate instead of building a
 * Bundle by hand. The outer class has a private constructor and serves only as a namespace for the
 * three data classes and the companion's factories.
 */
package com.welmevik.consumer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType

/**
 * The global actions of main_graph that carry arguments (what Safe Args generates from the graph).
 */
class MainGraphDirections private constructor() {
    data class ActionToDeviceList(val systemType: SystemType) : NavDirections {
        override fun getActionId(): Int = R.id.actionToDeviceList

        override fun getArguments(): Bundle {
            val result = Bundle()
            // SystemType is stored as a Serializable under the key systemType. The receiving
            // destination must read the same key, which uses a different case style from the
            // device menu graph's system_type.
            result.putSerializable("systemType", systemType)
            return result
        }
    }

    data class ActionGlobalDeviceMenuSystemGraph(val deviceId: String?, val systemType: SystemType) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_global_deviceMenuSystemGraph

        override fun getArguments(): Bundle {
            val result = Bundle()
            // deviceId may be null, in which case a null string entry is stored under device_id.
            result.putString("device_id", deviceId)
            result.putSerializable("system_type", systemType)
            return result
        }
    }

    data class ActionGlobalHistoryFragment(val systemType: SystemType) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_historyFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("systemType", systemType)
            return result
        }
    }

    companion object {
        fun actionToDeviceList(systemType: SystemType): NavDirections = ActionToDeviceList(systemType)

        fun actionGlobalDeviceMenuSystemGraph(deviceId: String?, systemType: SystemType): NavDirections =
            ActionGlobalDeviceMenuSystemGraph(deviceId, systemType)

        fun actionGlobalHistoryFragment(systemType: SystemType): NavDirections =
            ActionGlobalHistoryFragment(systemType)
    }
}
