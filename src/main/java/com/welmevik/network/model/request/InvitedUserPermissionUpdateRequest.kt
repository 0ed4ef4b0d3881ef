/*
 * Request body that Gson serializes to change an invited user's role within one organization.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class InvitedUserPermissionUpdateRequest(
    @SerializedName("organizationId") private val organizationId: Int,
    @SerializedName("userId") private val userId: String,
    @SerializedName("role") private val role: Int
)
