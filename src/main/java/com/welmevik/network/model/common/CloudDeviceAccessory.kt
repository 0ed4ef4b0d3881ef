/*
 * Holds one accessory's name, read from the JSON field "name".
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class CloudDeviceAccessory(
    @SerializedName("name") val name: String,
)
