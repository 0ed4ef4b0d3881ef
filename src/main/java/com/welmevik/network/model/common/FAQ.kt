/*
 * Gson maps one FAQ entry from JSON into this class; the key "text" fills questionText, and
 * "sections" nests FAQSection objects.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class FAQ(
    @SerializedName("faqId")
    val faqId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("text")
    val questionText: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("tags")
    val tags: ArrayList<String>?,
    @SerializedName("sections")
    val sections: ArrayList<FAQSection>?
)
