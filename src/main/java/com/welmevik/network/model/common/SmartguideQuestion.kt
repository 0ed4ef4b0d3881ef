package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Text

/**
 * Model class representing smart guide question received.
 */
data class SmartguideQuestion(
    @SerializedName("type") val type: SmartguideType,
    @SerializedName("guideNumber") val guideNumber: Int,
    @SerializedName("question") val question: Text,
    @SerializedName("undoAnswer") val undoAnswer: SmartguideAnswer?,
    @SerializedName("answers") val answers: List<SmartguideAnswer>,
)
