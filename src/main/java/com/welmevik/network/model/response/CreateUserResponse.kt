/*
 * Gson model of a created user account: its id, email, creation date and several account flags,
 * each read from the JSON key of the same name.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * creationDate stays a raw string, since nothing here parses it as a date.
 */
data class CreateUserResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("bannedEnabled")
    val bannedEnabled: Boolean,
    @SerializedName("emailConfirmed")
    val emailConfirmed: Boolean,
    @SerializedName("isCompany")
    val isCompany: Boolean,
    @SerializedName("lockoutEnabled")
    val lockoutEnabled: Boolean,
    @SerializedName("twoFactorEnabled")
    val twoFactorEnabled: Boolean,
    @SerializedName("creationDate")
    val creationDate: String
)
