/*
 * Gson reads the reply to adding a device into its group id, serial number and online flag.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class AddDeviceResponse(
    @SerializedName("groupId") val groupId: String,
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("online") val online: Boolean
)
