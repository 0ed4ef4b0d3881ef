/*
 * Gson-mapped reply on whether a serial number can be registered, with its valid countries.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class RegisterSerialNumberResponse(
    @SerializedName("canBeRegistered")
    val canBeRegistered: Boolean,
    @SerializedName("validCountries")
    val validCountries: List<String>
)
