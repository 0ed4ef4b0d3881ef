/*
 * Describes an invitation as four Gson-mapped JSON fields; type and numberOfGroups are sent as
 * plain integers.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class InvitationRequest(
    @SerializedName("email") val email: String,
    @SerializedName("type") val type: Int,
    @SerializedName("name") val name: String,
    @SerializedName("numberOfGroups") val numberOfGroups: Int
)
