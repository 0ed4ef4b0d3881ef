/*
 * Wraps the single smart home mode that Gson reads from the response's smartHomeMode key.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.SmartHomeMode

data class SmartHomeModeResponse(
    @SerializedName("smartHomeMode")
    val smartHomeMode: SmartHomeMode
)
