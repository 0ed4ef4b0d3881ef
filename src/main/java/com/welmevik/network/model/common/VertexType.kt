/*
 * Two vertex kinds, each read and written by Gson under its annotated name.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class VertexType(val value: String) {
    @SerializedName("spGroup")
    SP_GROUP("spGroup"),
    @SerializedName("group")
    GROUP("group")
}
