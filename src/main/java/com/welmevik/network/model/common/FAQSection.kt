/*
 * Gson maps one FAQ section from JSON; each section carries its own order, type, content, language
 * and textId values.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class FAQSection(
    @SerializedName("order")
     val order: Int,
    @SerializedName("type")
     val type: String?,
    @SerializedName("content")
     val content: String?,

    @SerializedName("language")
    val language: String?,
    @SerializedName("textId")
    val textId: String?
)
