/*
 * Gson request body with one JSON string field, token.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("token")
    val token: String,
)
