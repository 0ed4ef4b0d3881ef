package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.Text

/**
 * Model class representing smart guide answer received.
 */
data class SmartguideAnswer(
    @SerializedName("type") val type: SmartguideType,
    @SerializedName("guideNumber") val guideNumber: Int,
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("text") val text: Text,
    @SerializedName("setting") val setting: Row?,
)
