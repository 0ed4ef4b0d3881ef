/*
 * Builds the navigation action from the notifications screen to the notification details screen,
 * carrying one notification, its system type and a push-flow flag. Callers create it through the
 * factory function, and navigation reads the action id and the Bundle from getArguments. Two
 * actions are equal when all three values match.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import java.io.Serializable

object NotificationsFragmentDirections {
  /**
   * Holds the three arguments as given; equality, hashing and toString all use every one of them.
   */
  class ActionNotificationsFragmentToNotificationDetailsFragment(
    val notification: NotificationItem?,
    val systemType: SystemType,
    val isInPushNotificationFlow: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_notificationsFragment_to_notificationDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class rather than the value, so a null
        // notification is still stored, as null, under whichever of the Parcelable or Serializable
        // branches applies.
        if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
          result.putSerializable("notification", this.notification as Serializable?)
        } else {
          throw UnsupportedOperationException(NotificationItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same dispatch as for the notification, but systemType is non-null, so the cast never
        // receives null.
        if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putParcelable("systemType", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putSerializable("systemType", this.systemType as Serializable)
        } else {
          throw UnsupportedOperationException(SystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("isInPushNotificationFlow", this.isInPushNotificationFlow)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNotificationsFragmentToNotificationDetailsFragment) return false
      if (notification != other.notification) return false
      if (systemType != other.systemType) return false
      if (isInPushNotificationFlow != other.isInPushNotificationFlow) return false
      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode on a null notification gives 0; for example, with null, a systemType
      // hash of 5 and the flag true, the result is 31*(31*0+5)+1 = 156.
      var result = notification.hashCode()
      result = 31 * result + systemType.hashCode()
      result = 31 * result + (if (isInPushNotificationFlow) 1 else 0)
      return result
    }

    override fun toString(): String =
        "ActionNotificationsFragmentToNotificationDetailsFragment(notification=${notification}, systemType=${systemType}, isInPushNotificationFlow=${isInPushNotificationFlow})"
  }

  /**
   * Returns the action typed as NavDirections, so callers can pass it straight to navigation.
   */
  fun actionNotificationsFragmentToNotificationDetailsFragment(
    notification: NotificationItem?,
    systemType: SystemType,
    isInPushNotificationFlow: Boolean
  ): NavDirections = ActionNotificationsFragmentToNotificationDetailsFragment(notification, systemType, isInPushNotificationFlow)
}
