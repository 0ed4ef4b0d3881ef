/*
 * Gson request body pairing a serialNumber with the token to be validated.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateTokenRequest(
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("token") val token: String
)
