/*
 * Gson-mapped invitation body whose private properties are still serialized, since Gson reads
 * fields by reflection.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class EmployeeInvitationRequest(
    @SerializedName("organizationId") private val organizationId: Int,
    @SerializedName("email") private val email: String,
    @SerializedName("role") private val role: String
)
