/*
 * Gson model for one invitation record and its lifecycle status.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Only servicePartnerName is nullable here, but Gson fills fields reflectively, so other fields
 * may still be null if JSON omits them.
 */
data class Invitation(
    @SerializedName("id")
    val id: Long,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("servicePartnerName")
    val servicePartnerName: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("securityLevel")
    val securityLevel: String,
    @SerializedName("groupIds")
    val groupIds: List<String>,
    @SerializedName("status")
    val status: InvitationStatus
)
