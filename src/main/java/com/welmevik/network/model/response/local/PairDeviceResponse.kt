/*
 * Carries a device pairing reply: its state, client identifier, token and request content type,
 * each from its matching JSON key.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class PairDeviceResponse (
    @SerializedName("state")
    val state: String,
    @SerializedName("clientIdentifier")
    val clientIdentifier: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("requestContentType")
    val requestContentType: String
)
