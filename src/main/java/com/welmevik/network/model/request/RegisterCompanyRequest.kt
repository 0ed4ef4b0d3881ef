/*
 * Holds the body of a company registration request, which Gson writes as JSON using the name in
 * each @SerializedName annotation on the backing field.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so a caller must supply all thirteen, including an
 * AddressRequest that is written as a nested object under address.
 */
data class RegisterCompanyRequest(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("creationDate") val creationDate: String,
    @field:SerializedName("isInactive") val isInactive: Boolean,
    @field:SerializedName("address") val address: AddressRequest,
    @field:SerializedName("vatNumber") val vatNumber: String,
    @field:SerializedName("token") val token: String,
    @field:SerializedName("contactName") val contactName: String,
    @field:SerializedName("contactPhone") val contactPhone: String,
    @field:SerializedName("contactEmail") val contactEmail: String,
    @field:SerializedName("site") val site: Int,
    @field:SerializedName("usedFreeMonth") val usedFreeMonth: Boolean,
    @field:SerializedName("brandId") val brandId: String,
    @field:SerializedName("toSAcceptedMyUptech") val toSAcceptedMyUptech: Int,
)
