/*
 * Maps one JSON parameter entry to a typed code together with its description, direction and
 * parameter id.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class HaystackParam(
    @SerializedName("code")
    val code: HaystackParamCode,
    @SerializedName("description")
    val description: String,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("parameterId")
    val parameterId: String
)
