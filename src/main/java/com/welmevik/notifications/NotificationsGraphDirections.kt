/*
 * Builds the global navigation action that opens the notifications fragment, carrying an optional
 * device id, a system type, an optional notification and a push-flow flag. The companion factory
 * returns it as NavDirections, and the navigation library reads getActionId and getArguments to
 * pick the destination and fill its argument Bundle. equals, hashCode and toString cover the same
 * four fields, so two actions built from equal values compare and hash alike.
 */
package com.welmevik.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import java.io.Serializable

/**
 * The global actions of the notifications graph.
 */
public class NotificationsGraphDirections private constructor() {
public class ActionGlobalNotificationsFragment(
    public val deviceId: String?,
    public val systemType: SystemType,
    public val notification: NotificationItem?,
    public val isInPushNotificationFlow: Boolean
) : NavDirections {
    public override fun getActionId(): Int = com.welmevik.consumer.R.id.action_global_NotificationsFragment

    /**
     * The Bundle keys match the argument names, so the destination must read them back under these
     * exact strings.
     */
    public override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("deviceId", this.deviceId)
            // The test is on the declared class, not the runtime value, so every call takes the
            // same branch. A class that implements both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
                result.putParcelable("systemType", this.systemType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                result.putSerializable("systemType", this.systemType as Serializable)
            } else {
                throw UnsupportedOperationException(SystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                // The nullable cast lets a null notification be stored as a null entry under its
                // key instead of failing the cast.
                result.putParcelable("notification", this.notification as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                result.putSerializable("notification", this.notification as Serializable?)
            } else {
                throw UnsupportedOperationException(NotificationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isInPushNotificationFlow", this.isInPushNotificationFlow)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionGlobalNotificationsFragment) return false
        // Null-safe comparison: two null deviceIds are equal, and a null and a non-null one are
        // not.
        if (if (this.deviceId != null) this.deviceId != other.deviceId else other.deviceId != null) return false
        if (this.systemType != other.systemType) return false
        if (if (this.notification != null) this.notification != other.notification else other.notification != null) return false
        if (this.isInPushNotificationFlow != other.isInPushNotificationFlow) return false
        return true
    }

    public override fun hashCode(): Int {
        // Null fields contribute 0 and the flag contributes 1 or 0. For example, a null deviceId
        // and a null notification reduce the result to 31*(31*(31*0 + systemType hash) + 0) +
        // flag.
        var result = deviceId?.hashCode() ?: 0
        result = 31 * result + systemType.hashCode()
        result = 31 * result + (notification?.hashCode() ?: 0)
        result = 31 * result + (if (isInPushNotificationFlow) 1 else 0)
        return result
    }

    public override fun toString(): String {
        return "ActionGlobalNotificationsFragment(deviceId=$deviceId, systemType=$systemType, notification=$notification, isInPushNotificationFlow=$isInPushNotificationFlow)"
    }
}

    public companion object {
        /**
         * Exposes the action only as NavDirections, so callers depend on the interface and not on
         * the concrete class.
         */
        public fun actionGlobalNotificationsFragment(
            deviceId: String?,
            systemType: SystemType,
            notification: NotificationItem?,
            isInPushNotificationFlow: Boolean
        ): NavDirections = ActionGlobalNotificationsFragment(deviceId, systemType, notification, isInPushNotificationFlow)
    }
}
