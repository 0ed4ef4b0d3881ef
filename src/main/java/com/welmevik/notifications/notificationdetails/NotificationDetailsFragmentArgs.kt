/*
 * Rebuilds the details screen's arguments from a Bundle by reading three keys in a fixed order:
 * "notification", then "systemType", then "isInPushNotificationFlow". The first two are required
 * and non-null, so a missing key, a null value or a type that can't be stored in a Bundle throws.
 * The boolean is optional and falls back to false.
 */
package com.welmevik.notifications.notificationdetails

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import java.io.Serializable

data class NotificationDetailsFragmentArgs(
    val notification: NotificationItem,
    val systemType: SystemType,
    val isInPushNotificationFlow: Boolean
) {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // The loader must be set before any get call so that Parcelable or Serializable values
            // can be rebuilt into this module's classes when the Bundle is unparceled.
            bundle.setClassLoader(NotificationDetailsFragmentArgs::class.java.classLoader)
            val __notification: NotificationItem
            if (bundle.containsKey("notification")) {
                // A type check at run time: even when the key is present, a type that is neither
                // Parcelable nor Serializable goes to the UnsupportedOperationException branch.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationItem::class.java)
                ) {
                    // The value is cast to a nullable type first, so a stored null reaches the
                    // elvis operator and throws instead of failing the cast.
                    __notification = bundle.get("notification") as NotificationItem? ?: throw
                        IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        NotificationItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key is not the same as a stored null; each case gets its own message.
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            val __systemType: SystemType
            if (bundle.containsKey("systemType")) {
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SystemType::class.java)
                ) {
                    __systemType = bundle.get("systemType") as SystemType? ?: throw
                        IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            val __isInPushNotificationFlow: Boolean
            // If the key is absent, the flag is false. getBoolean also returns false when the key
            // holds a non-boolean value.
            if (bundle.containsKey("isInPushNotificationFlow")) {
                __isInPushNotificationFlow = bundle.getBoolean("isInPushNotificationFlow")
            } else {
                __isInPushNotificationFlow = false
            }
            return NotificationDetailsFragmentArgs(__notification, __systemType, __isInPushNotificationFlow)
        }
    }
}
