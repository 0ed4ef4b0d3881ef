/*
 * Pairs the old and new password, both non-null, in one Gson-serialized JSON body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
        @SerializedName("oldPassword")
        val oldPassword: String,

        @SerializedName("newPassword")
        val newPassword: String

)
