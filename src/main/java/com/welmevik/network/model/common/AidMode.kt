package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

// value is what the update calls send.
enum class AidMode(val value: String) {
    @SerializedName("on") ON("on"),
    @SerializedName("off") OFF("off"),
}
