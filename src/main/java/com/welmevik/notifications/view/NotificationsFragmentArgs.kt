/*
 * Turns the fragment's argument Bundle into a typed value, checking each key before reading it. A
 * missing required key or a null systemType raises IllegalArgumentException. A SystemType or
 * NotificationItem that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.os.Parcelable

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem

import java.io.Serializable

data class NotificationsFragmentArgs(
    val deviceId: String?,
    val systemType: SystemType,
    val notification: NotificationItem?,
    val isInPushNotificationFlow: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            // Sets the class loader so Parcelable values such as the notification can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(NotificationsFragmentArgs::class.java.classLoader)
            // The deviceId key must be present, but its value may be null.
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __systemType : SystemType?
            if (bundle.containsKey("systemType")) {
                // The same Parcelable-or-Serializable check guards the notification below. Only
                // when it passes is the stored value cast back to its type.
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    __systemType = bundle.get("systemType") as SystemType?
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            // Unlike systemType, the notification key is required but may hold null. The fragment
            // then skips the direct jump to details.
            val __notification : NotificationItem?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    __notification = bundle.get("notification") as NotificationItem?
                } else {
                    throw UnsupportedOperationException(NotificationItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            val __isInPushNotificationFlow : Boolean
            // This is the only optional key. When it is absent the value falls back to false,
            // matching the constructor default.
            __isInPushNotificationFlow = if (bundle.containsKey("isInPushNotificationFlow")) {
                bundle.getBoolean("isInPushNotificationFlow")
            } else {
                false
            }
            return NotificationsFragmentArgs(
                __deviceId,
                __systemType,
                __notification,
                __isInPushNotificationFlow
            )
        }
    }
}
