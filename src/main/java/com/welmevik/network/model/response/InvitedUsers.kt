/*
 * Gson model of one invited user: email, role and the service partner it belongs to.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only role is a var, so only it can be changed after parsing.
 */
data class InvitedUsers(
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("role")
    var role: String,
    @SerializedName("email")
    val email: String
)
