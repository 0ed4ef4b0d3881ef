package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Represents a user address
 */
data class UserAddress(
    @SerializedName("lineOne") val lineOne: String,
    @SerializedName("lineTwo") val lineTwo: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("city") val city: String,
    @SerializedName("region") val region: String,
    @SerializedName("country") val country: Country?
)
