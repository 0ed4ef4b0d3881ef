/*
 * Gson request body for updating a partner's details; organizationId travels as a string here, and
 * the nested AddressRequest becomes its own JSON object under "address".
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdatePartnerDetailRequest(
    @SerializedName("organizationId") val organizationId: String,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: AddressRequest,
    @SerializedName("vatNumber") val vatNumber: String,
    @SerializedName("vatPrefix") val vatPrefix: String,
    @SerializedName("contactName") val contactName: String,
    @SerializedName("contactPhone") val contactPhone: String,
    @SerializedName("contactEmail") val contactEmail: String,
)
