/*
 * Gson-mapped service partner profile, covering the organization's identity, postal address, VAT
 * number, contact details and brand entries. The address field reuses the AddressRequest model, so
 * requests and responses share one address shape.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.AddressRequest

/**
 * The site field and both toSAccepted fields are stored as Int, and creationDate as an unparsed
 * String; brands holds one ServicePartnerBrand per linked brand.
 */
data class ServicePartnerDetail (
    @SerializedName("organizationId")
    val organizationId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: AddressRequest,
    @SerializedName("vatNumber")
    val vatNumber: String,
    @SerializedName("contactName")
    val contactName: String,
    @SerializedName("contactPhone")
    val contactPhone: String,
    @SerializedName("contactEmail")
    val contactEmail: String,
    @SerializedName("site")
    val site: Int,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("brands")
    val brands: ArrayList<ServicePartnerBrand>,
    @SerializedName("toSAcceptedNibe")
    val toSAcceptedNibe: Int,
    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int

)
