package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Accept invitation request.
 */
data class AcceptInvitationRequest(
    /**
     * Service partner id.
     */
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    /**
     * User id.
     */
    @SerializedName("userId")
    val userId: String,
    /**
     * Group ids.
     */
    @SerializedName("groupIds")
    val groupIds: List<String>
)
