/*
 * Carries the registration record of one product, which Gson decodes by the JSON key named on each
 * field. Every field is read-only and declared non-nullable; installation, registration and
 * warranty end dates stay plain strings, and operatingHours is an integer.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Nothing here parses or checks the date strings, so any date conversion or validation has to
 * happen where this class is used.
 */
data class ProductRegistrationResponse(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("operatingHours")
    val operatingHours: Int,
    @SerializedName("installationDate")
    val installationDate: String,
    @SerializedName("registrationDate")
    val registrationDate: String,
    @SerializedName("warrantyEndDate")
    val warrantyEndDate: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userAddressId")
    val userAddressId: String,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("userEmail")
    val userEmail: String,
    @SerializedName("systemAddressId")
    val systemAddressId: String,
    @SerializedName("installerName")
    val installerName: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("phone")
    val phone: String
)
