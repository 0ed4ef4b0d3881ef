/*
 * Places a group in a hierarchy by its top-level group id, parent group id and integer level, read
 * from JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class SPParentGroup(
    @SerializedName("topLevelGroupId")
    val topLevelGroupId: String,
    @SerializedName("parentGroupId")
    val parentGroupId: String,
    @SerializedName("groupLevel")
    val groupLevel: Int,
)
