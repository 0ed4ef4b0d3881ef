/*
 * Holds one service partner record that Gson builds from JSON, each property bound by
 * @SerializedName to the key of the same name.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.response.ServicePartnerBrand

/**
 * Only brands is declared nullable, but Gson does not enforce Kotlin nullability, so a missing key
 * can still leave other properties null or zero.
 */
data class ServicePartnerResponse(
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("role") val role: Int,
    @SerializedName("roles") val roles: ArrayList<String>,
    @SerializedName("servicePartnerId") val servicePartnerId: Int,
    @SerializedName("servicePartnerName") val servicePartnerName: String,
    @SerializedName("toSAcceptedMyUptech") val toSAcceptedMyUptech: Int,
    @SerializedName("toSAcceptedNibe") val toSAcceptedNibe: Int,
    @SerializedName("userId") val userId: String,
    @SerializedName("brands") val brands: ArrayList<ServicePartnerBrand>?,
    @SerializedName("emailNotifications") val emailNotifications: Boolean,
    @SerializedName("pushNotifications") val pushNotifications: Boolean,
    @SerializedName("regularNotifications") val regularNotifications: Int,
)
