/*
 * Keeps a notification banner model string under the "bannerModel" preference key and cancels
 * notifications via NotificationManagerCompat. Clearing writes "" and the getter defaults to "",
 * so a cleared model and a never-set one read alike.
 */
package com.welmevik.core.utils.manager.notification

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

class NotificationPrefManager(private val context: Context) : INotificationPrefManager {

    override fun clearNotificationBannerModel() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("bannerModel", "").apply()
    }

    /**
     * A null model removes the key, and the getter then returns "" as well.
     */
    override fun updateNotificationBannerModel(bannerModel: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("bannerModel", bannerModel).apply()
    }

    override fun getNotificationBannerModel(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("bannerModel", "")!!
    }

    override fun clearAllNotification(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
