/*
 * Carries the fields for registering a product as a Gson-serialized request body, and every
 * property uses its own name as its JSON key.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Dates travel as plain strings with no format checked here, and operatingHours is an Int. Only
 * servicePartnerId and site are nullable, so Kotlin callers must supply every other field.
 */
data class ProductRegistrationRequest(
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
    val servicePartnerId: String?,
    @SerializedName("userEmail")
    val userEmail: String,
    @SerializedName("systemAddressId")
    val systemAddressId: String,
    @SerializedName("installerName")
    val installerName: String,
    @SerializedName("site")
    val site: String?,
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("phone")
    val phone: String,
)
