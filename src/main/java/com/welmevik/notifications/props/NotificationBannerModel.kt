/*
 * Carries the newest notification timestamp for a banner and gives it value equality, hashing and
 * a readable string; readAll is always true, so only the timestamp tells two models apart.
 */
package com.welmevik.notifications.props

class NotificationBannerModel(val latestNotificationDate: Long) {
    val readAll = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationBannerModel) return false
        return latestNotificationDate == other.latestNotificationDate &&
                readAll == other.readAll
    }

    override fun hashCode(): Int {
        var result = latestNotificationDate.hashCode()
        result = 31 * result + (if (readAll) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationBannerModel(latestNotificationDate=$latestNotificationDate, readAll=$readAll)"
    }
}
