/*
 * Renames a child group, identified together with its top-level group; all three fields are
 * non-null.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SpGroupNameChangeRequest(

        @SerializedName("topLevelGroupId")
        val topLevelGroupId: String,

        @SerializedName("childGroupId")
        val childGroupId: String,

        @SerializedName("name")
        val name: String

)
