/*
 * Gson model of an operating-info reply with categories, parameter readings, points and tags.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Any of the four lists may be null when its key is absent.
 */
data class OperatingInfoResponse(
    @SerializedName("categories")
    val categories: ArrayList<OperatingInfoCategories>?,
    @SerializedName("parameters")
    val parameters: ArrayList<OperatingInfoParameters>?,
    @SerializedName("points")
    val points: ArrayList<String>?,
    @SerializedName("tags")
    val tags: ArrayList<String>?
)
