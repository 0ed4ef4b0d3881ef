/*
 * Request body that registers a device's push token. deviceId, platformType and token are
 * required, and only name may be null.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class PushNotificationRequest(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("platformType")
    val platformType: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("name")
    val name: String?,
)
