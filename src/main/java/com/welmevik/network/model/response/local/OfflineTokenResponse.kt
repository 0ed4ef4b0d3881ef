/*
 * Wraps the single token string read from the JSON token key.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class OfflineTokenResponse(
    @SerializedName("token")
    val token: String
)
