/*
 * Carries filter choices for groups, mapped by Gson from JSON with one list of strings per
 * filterable field.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Even online is a list of strings, not of booleans.
 */
data class SPGroupFilterData(
    @SerializedName("serviceName")
    val serviceName: List<String>,
    @SerializedName("addressLineOne")
    val addressLineOne: List<String>,
    @SerializedName("customerName")
    val customerName: List<String>,
    @SerializedName("tag")
    val tag: List<String>,
    @SerializedName("online")
    val online: List<String>,
)
