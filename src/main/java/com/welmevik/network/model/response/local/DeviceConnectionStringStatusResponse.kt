/*
 * Reads the JSON "success" key into answer, kept as a String.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class DeviceConnectionStringStatusResponse(
    @SerializedName("success") val answer: String
)
