/*
 * Carries the token string read from the JSON "token" key.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class DeviceConnectionStringResponse (
    @SerializedName("token") val token : String
)
