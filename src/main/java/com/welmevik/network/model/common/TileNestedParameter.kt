/*
 * Holds one nested tile parameter as read from JSON with Gson: each property is filled from the
 * key named in its SerializedName annotation, so renaming a Kotlin property leaves the wire format
 * unchanged, while editing an annotation string changes which key is read. Limits, steps, defaults
 * and priorities arrive as nullable strings and are not parsed here.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Two properties differ from their keys: tileParameterEnumValues reads "enumValues" and enumIcons
 * reads "enumIconId". Gson does not apply Kotlin's null checks, so a missing key for id, name,
 * kind, enumValues or presentation leaves that field null despite its type.
 */
data class TileNestedParameter(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("unit") val unit: String?,
        @SerializedName("accessLevel") val accessLevel: String?,
        @SerializedName("maxVal") val maxVal: String?,
        @SerializedName("minVal") val minVal: String?,
        @SerializedName("decimals") val decimals: String?,
        @SerializedName("scaleVal") val scaleVal: String?,
        @SerializedName("kind") val kind: String,
        @SerializedName("stepVal") val stepVal: String?,
        @SerializedName("stepValScaled") val stepValScaled: String?,
        @SerializedName("defaultVal") val defaultVal: String?,
        @SerializedName("disTextId") val disTextId: String?,
        @SerializedName("enumValues") val tileParameterEnumValues: List<ParameterEnumValues>,
        @SerializedName("settingType") val settingType: String?,
        @SerializedName("tilePrio") val tilePrio: String?,
        @SerializedName("techId") val techId: String?,
        @SerializedName("techDis") val techDis: String?,
        @SerializedName("dis") val dis: String?,
        @SerializedName("interceptVal") val interceptVal: String?,
        @SerializedName("chart") val chart: Boolean,
        @SerializedName("presentation") val presentation: String,
        @SerializedName("iconId") val iconId: String?,
        @SerializedName("tileIcon") val tileIcon: Boolean?,
        @SerializedName("enumIconId") val enumIcons: String?,
        @SerializedName("tileCollapsed") val tileCollapsed: Boolean,
        @SerializedName("dependOn") val dependOn: Map<String, ArrayList<String>>?,
        @SerializedName("maxLen") val maxLen: Int?,
        @SerializedName("curveStyle")  val curveStyle: String?,
        @SerializedName("textHelper") val textHelper: String?,
        @SerializedName("textInput")  val textInput: String?,
        @SerializedName("textRegex")  val textRegex: String?,
        @SerializedName("prio") val prio: String?
)
