/*
 * Gson writes these three ids as one body; childGroupIds must be a java.util.ArrayList, not any
 * List, and becomes a JSON array.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SPGroupSystems(
    @field:SerializedName("topLevelGroupId") val topLevelGroupId: String,
    @field:SerializedName("parentSpGroupId") val parentSpGroupId: String,
    @field:SerializedName("childGroupIds") val childGroupIds: ArrayList<String>,
)
