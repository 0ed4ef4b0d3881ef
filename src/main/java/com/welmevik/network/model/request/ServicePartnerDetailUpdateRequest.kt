/*
 * Holds a service partner detail update that Gson turns into JSON, taking each key from its
 * @SerializedName annotation.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only organizationId is non-null; with Gson's default settings, null fields are left out of the
 * JSON, and both acceptance fields are sent as numbers.
 */
data class ServicePartnerDetailUpdateRequest(

        @SerializedName("organizationId")
        val organizationId: String,

        @SerializedName("name")
        val name: String?,

        @SerializedName("address")
        val address: AddressRequest?,

        @SerializedName("vatNumber")
        val vatNumber: String?,

        @SerializedName("vatPrefix")
        val vatPrefix: String?,

        @SerializedName("contactName")
        val contactName: String?,

        @SerializedName("contactPhone")
        val contactPhone: String?,

        @SerializedName("contactEmail")
        val contactEmail: String?,

        @SerializedName("toSAcceptedNibe")
        val toSAcceptedNibe: Int?,

        @SerializedName("toSAcceptedMyUptech")
        val toSAcceptedMyUptech: Int?

)
