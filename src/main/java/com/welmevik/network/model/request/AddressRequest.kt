package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Country

/**
 * Address request.
 */
data class AddressRequest(
    /**
     * Id of the address
     */
    @SerializedName("id")
    val id: String?,

    /**
     * City of the address
     */
    @SerializedName("city")
    val city: String?,

    /**
     * Line 1 of the address
     */
    @SerializedName("lineOne")
    val lineOne: String?,

    /**
     * Line 2 of the address
     */
    @SerializedName("lineTwo")
    val lineTwo: String?,

    /**
     * Postal code of the address
     */
    @SerializedName("postalCode")
    val postalCode: String?,

    /**
     * Region of the address
     */
    @SerializedName("region")
    val region: String?,

    /**
     * Country of the address
     */
    @SerializedName("country")
    val country: Country,
)
