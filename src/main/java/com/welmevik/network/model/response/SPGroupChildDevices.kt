/*
 * Gson-mapped pair linking one parent id to one child id.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class SPGroupChildDevices(
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("childId")
    val childId: String
)
