/*
 * Request body that carries only an email address, serialized under the key email.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class RecoveryLinkRequest(
    @SerializedName("email")
    val email: String,
)
