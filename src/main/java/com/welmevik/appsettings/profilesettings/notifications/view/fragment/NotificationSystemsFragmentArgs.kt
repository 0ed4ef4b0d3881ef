/*
 * Holds no data: every instance equals any other, hashes to 0, and prints isEmail as false.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

class NotificationSystemsFragmentArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSystemsFragmentArgs) return false

    return true
  }

  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String {
    return "NotificationSystemsFragmentArgs(isEmail=" + false +
    ")"
  }
}
