/*
 * Request body holding two required booleans, which Gson serializes under the keys notifyByEmail
 * and notifyByPush.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ProUserNotificationSettingRequest(
    @SerializedName("notifyByEmail")
    val notifyByEmail: Boolean,
    @SerializedName("notifyByPush")
    val notifyByPush: Boolean
)
