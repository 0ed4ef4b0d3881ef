/*
 * Describes one menu option as Gson reads it from JSON; each @SerializedName ties a property to
 * its JSON key, so properties can be renamed without changing the mapping.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without running its constructor, so a key missing from the JSON leaves
 * that property null even though its type is non-null.
 */
data class Option(
    @SerializedName("compareType")
    val compareType: CompareType,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("enabledId")
    val enabledId: Long,
    @SerializedName("enabledInvert")
    val enabledInvert: Boolean,
    @SerializedName("filters")
    val filters: List<Any>,
    @SerializedName("text")
    val text: Text,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("visibleId")
    val visibleId: Long,
    @SerializedName("visibleInvert")
    val visibleInvert: Boolean,
    @SerializedName("warnHeader")
    val warnHeader: Text,
    @SerializedName("warnIcon")
    val warnIcon: String,
    @SerializedName("warnText")
    val warnText: Text
)
