/*
 * Gson model of one user's role and notification settings, mapped to JSON keys that match each
 * property name exactly.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and skips Kotlin's null checks, so a key missing from the JSON
 * leaves zero, false or null here instead of failing.
 */
data class ProUserLevelNotificationSetting(
    @SerializedName("organizationId") val organizationId: Int,
    @SerializedName("role") val role: Int,
    @SerializedName("roles") val roles: ArrayList<String>,
    @SerializedName("servicePartnerId") val servicePartnerId: Int,
    @SerializedName("servicePartnerName") val servicePartnerName: String,
    @SerializedName("toSAcceptedMyUptech") val toSAcceptedMyUptech: Int,
    @SerializedName("toSAcceptedNibe") val toSAcceptedNibe: Int,
    @SerializedName("userId") val userId: String,
    @SerializedName("emailNotifications") val emailNotifications: Boolean,
    @SerializedName("pushNotifications") val pushNotifications: Boolean,
    @SerializedName("regularNotifications") val regularNotifications: Int

)
