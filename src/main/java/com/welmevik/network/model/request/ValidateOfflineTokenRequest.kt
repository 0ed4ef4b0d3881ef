/*
 * Gson request body that sends serialNumber and token as JSON string fields.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateOfflineTokenRequest(
    @SerializedName("serialNumber")
    val serialNumber: String,

    @SerializedName("token")
    val token: String,
)
