/*
 * Pairs a status string with one SmartguideQuestion payload, each bound to its JSON key.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.SmartguideQuestion

data class SmartguideResponse (
    @SerializedName("status")
    val status: String,
    @SerializedName("payload")
    val payload: SmartguideQuestion
)
