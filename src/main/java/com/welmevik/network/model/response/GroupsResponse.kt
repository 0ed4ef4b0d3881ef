/*
 * Gson model pairing an optional service partner id with its list of groups.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Group

/**
 * The JSON key "groups" is read into the property systems.
 */
data class GroupsResponse(
    @SerializedName("servicePartnerId") val servicePartnerId: String?,
    @SerializedName("groups") val systems: List<Group>

)
