/*
 * Sends a new email address together with the password, both non-null, as Gson JSON.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(

        @SerializedName("password")
        val password: String,

        @SerializedName("newEmail")
        val newEmail: String
)
