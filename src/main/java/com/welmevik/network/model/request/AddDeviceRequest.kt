package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Add device request.
 */
data class AddDeviceRequest(
    /**
     * Device serial number
     */
    @SerializedName("serialNumber")
    val serialNumber: String,

    /**
     * Token
     */
    @SerializedName("token")
    val token: String?,

    /**
     * Offline token
     */
    @SerializedName("offlineToken")
    val offlineToken: String?,

    /**
     * Device name
     */
    @SerializedName("name")
    val name: String?,

    /**
     * Id of the group (optional)
     */
    @SerializedName("groupId")
    val groupId: String?,

    /**
     * Address of the device
     */
    @SerializedName("address")
    val address: AddressRequest?,
)
