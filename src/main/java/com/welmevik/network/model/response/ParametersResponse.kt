/*
 * Wraps the list of device parameters found under the JSON key parameters, for Gson to map.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.DeviceParameter

data class ParametersResponse(
    @SerializedName("parameters")
    val parameters: List<DeviceParameter>
)
