package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Connected user permission update request.
 */
data class ConnectedUserPermissionUpdateRequest(
    /**
     * Organization id.
     */
    @SerializedName("organizationId")
    private val organizationId: Int,

    /**
     * User id to update permission.
     */
    @SerializedName("userId")
    private val userId: String,

    /**
     * User role to update permission.
     */
    @SerializedName("role")
    private val role: Int
)
