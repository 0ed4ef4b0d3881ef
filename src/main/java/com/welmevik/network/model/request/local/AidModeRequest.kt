package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a request carrying an aid mode.
 */
data class AidModeRequest(
    @SerializedName("aidMode")
    val aidMode: String,
)
