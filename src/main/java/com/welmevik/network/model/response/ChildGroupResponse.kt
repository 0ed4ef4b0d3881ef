/*
 * Gson parses a link between a parent group and a child group, kept as two id strings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ChildGroupResponse(
    @SerializedName("parentId") val parentId: String,
    @SerializedName("childId") val childId: String
)
