/*
 * Holds one permission grant decoded from JSON by Gson, with each field bound to the key named in
 * its SerializedName annotation.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * The creation and expiration times stay as raw strings, and the scopes list may be null.
 */
data class Permissions(
    @SerializedName("subjectId")
    val subjectId: String? = "",
    @SerializedName("clientId")
    val clientId: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("scopes")
    val scopes: ArrayList<PermissionScope>?,
    @SerializedName("creationTime")
    val creationTime: String,
    @SerializedName("expiration")
    val expiration: String,
)
