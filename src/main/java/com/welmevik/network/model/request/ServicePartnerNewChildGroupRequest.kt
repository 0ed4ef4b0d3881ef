/*
 * Asks for a new child group under a given parent inside a top-level group, sent by Gson as JSON.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ServicePartnerNewChildGroupRequest(
        @SerializedName("topLevelGroupId")
        val topLevelGroupId: String,
        @SerializedName("parentGroupId")
        val parentGroupId: String,
        @SerializedName("newSpGroupName")
        val newSpGroupName: String
)
