/*
 * Holds the aid mode that Gson parses from the JSON field aidMode.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AidMode

data class AidModeResponse (
    @SerializedName("aidMode") val aidMode: AidMode
)
