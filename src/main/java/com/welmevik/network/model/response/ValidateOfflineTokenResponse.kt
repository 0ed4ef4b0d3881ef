/*
 * Holds the Gson mapping of the reply to offline token validation.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key title fills name, and status is read as a string.
 */
data class ValidateOfflineTokenResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("title")
    val name: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("detail")
    val detail: String,

    @SerializedName("instance")
    val instance: String,
)
