/*
 * Gson-mapped server status reply that pairs a StatusCode value with its status text.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.StatusCode

data class ServerStatusResponse(
    @SerializedName("statusCode")
    val statusCode: StatusCode,
    @SerializedName("statusText")
    val statusText: String
)
