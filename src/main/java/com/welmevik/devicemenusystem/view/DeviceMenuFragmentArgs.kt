/*
 * Reads the arguments for the device menu screen out of a Bundle and checks them into an immutable
 * value. The single factory, fromBundle, checks each key in turn and throws
 * IllegalArgumentException when a required value is missing or null. It sets isLink to false when
 * its key is absent, so callers get either a complete object or an exception.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import java.io.Serializable

data class DeviceMenuFragmentArgs(
    val menuId: Long, val deviceId: String,
    val systemType: SystemType, val isLink: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceMenuFragmentArgs {
            // Set before any read so that the Serializable or Parcelable system_type value is
            // unmarshalled with this app's class loader rather than the framework default.
            bundle.classLoader = DeviceMenuFragmentArgs::class.java.classLoader
            val __menuId: Long
            if (bundle.containsKey("menu_id")) {
                __menuId = bundle.getLong("menu_id")
            } else {
                throw IllegalArgumentException("Required argument \"menu_id\" is missing and does not have an android:defaultValue")
            }
            val __deviceId: String?
            if (bundle.containsKey("device_id")) {
                __deviceId = bundle.getString("device_id")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"device_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue")
            }
            val __isLink: Boolean
            // isLink is the only optional key; a bundle without it yields false, matching the
            // constructor default.
            if (bundle.containsKey("isLink")) {
                __isLink = bundle.getBoolean("isLink")
            } else {
                __isLink = false
            }
            val __systemType: SystemType?
            if (bundle.containsKey("system_type")) {
                // Guards the untyped get below: only a Parcelable or Serializable type can have
                // been stored in a bundle, so any other type is rejected as unsupported before the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SystemType::class.java)
                ) {
                    __systemType = bundle.get("system_type") as SystemType?
                } else {
                    throw UnsupportedOperationException(
                        SystemType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"system_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"system_type\" is missing and does not have an android:defaultValue")
            }
            return DeviceMenuFragmentArgs(__menuId, __deviceId, __systemType, __isLink)
        }
    }
}
