/*
 * Holds the server's reply to validating a connection string, filled by Gson from JSON.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.UserAddress

/**
 * Every property is nullable, so callers must handle a missing product, address or serial. The
 * JSON key address fills userAddress, and the coordinates arrive as strings.
 */
data class ValidateConnectionStringResponse(
    @SerializedName("productName")
    val productName: String?,

    @SerializedName("address")
    val userAddress: UserAddress?,

    @SerializedName("latitude")
    val latitude: String?,

    @SerializedName("longitude")
    val longitude: String?,

    @SerializedName("groupId")
    val groupId: String?,

    @SerializedName("brandId")
    val brandId: String?,

    @SerializedName("serialNumber")
    val serialNumber: String?
)
