package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Copy sp group request.
 */
data class CopySpGroupRequest(
    /**
     * Id of the top level group.
     */
    @SerializedName("topLevelGroupId")
    val topLevelId: String,

    /**
     * Id of the target group.
     */
    @SerializedName("targetGroupId")
    val targetGroupId: String
)
