/*
 * Holds notification settings as JSON: two on/off flags as booleans, while regularNotifications is
 * sent as an integer.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ProUserNotificationRequest(
    @SerializedName("emailNotifications") val emailNotifications: Boolean,
    @SerializedName("pushNotifications") val pushNotifications: Boolean,
    @SerializedName("regularNotifications") val regularNotifications: Int
)
