/*
 * Pairs a parent group id with a child group id, written by Gson under these keys.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SPDeleteChildGroupRequest(
    @field:SerializedName("parentGroupId") val parentGroupId: String,
    @field:SerializedName("childGroupId") val childGroupId: String
)
