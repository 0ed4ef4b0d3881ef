/*
 * Gson model of a cloud error body; internalError is optional and read from the snake_case
 * internal_error key.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class CloudErrorBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("internal_error")
    val internalError: String?,
    @SerializedName("timestamp")
    val timestamp: String
)
