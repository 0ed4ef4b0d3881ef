/*
 * Declares storing a notification banner model string and clearing all notifications.
 */
package com.welmevik.core.utils.manager.notification

import android.content.Context

interface INotificationPrefManager {

    fun clearNotificationBannerModel()

    fun updateNotificationBannerModel(bannerModel: String?)

    fun getNotificationBannerModel(): String

    fun clearAllNotification(context: Context)
}
