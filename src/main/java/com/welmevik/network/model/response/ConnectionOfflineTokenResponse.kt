/*
 * Gson model holding one connected flag read from a JSON response.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ConnectionOfflineTokenResponse(
    @SerializedName("connected")
    val connected: Boolean
)
