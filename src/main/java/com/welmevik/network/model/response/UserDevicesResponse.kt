/*
 * Describes one device linked to a user, as Gson reads it from JSON by the keys in the
 * SerializedName annotations.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Firmware
import com.welmevik.network.model.common.Product

/**
 * Status, access, connection state, alarm, online and role are kept as raw strings for callers to
 * interpret, while firmware, product and address parse into their own nested types.
 */
data class UserDevicesResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String,
    @SerializedName("access") val access: String,
    @SerializedName("connectionState") val connectionState: String,
    @SerializedName("firmware") val firmware: Firmware,
    @SerializedName("product") val product: Product,
    @SerializedName("address") val address: Address,
    @SerializedName("alarm") val alarm: String,
    @SerializedName("online") val online: String,
    @SerializedName("role") val role: String
)
