/*
 * Describes one parameter shown on a tile: its limits, scaling, step, enum choices, display hints,
 * text-input rules and current value. Every property has a default, mostly empty strings or nulls,
 * so on the JVM the class can be built with no arguments. Numeric-looking fields such as maxVal,
 * minVal, decimals and stepVal are stored as strings.
 */
package com.welmevik.consumer.representation.persistence.entity.tile

import com.welmevik.network.model.common.ParameterEnumValues

/**
 * Because this is a data class, equals, hashCode and copy cover every property, including the var
 * ones, so changing a mutable field also changes equality and hash.
 */
data class TileNestedParameterEntity(
    val id: String = "",
    var name: String = "",
    var unit: String? = null,
    val accessLevel: String? = null,
    var maxVal: String? = null,
    var minVal: String? = null,
    var decimals: String? = null,
    var scaleVal: String? = null,
    val kind: String = "",
    var stepVal: String? = null,
    var stepValScaled: String? = null,
    var defaultVal: String? = null,
    val disTextId: String? = null,
    var parameterEnumValues: List<ParameterEnumValues> = emptyList(),
    val settingType: String? = null,
    val tilePrio: String? = null,
    val techId: String? = null,
    val techDis: String? = null,
    val dis: String? = null,
    val interceptVal: String? = null,
    val presentation: String? = null,
    val chart: Boolean = false,
    val iconId: String? = null,
    val dependOn: Map<String, ArrayList<String>>? = null,
    var icon: Boolean? = null,
    var maxLength: Int? = null,
    val curveStyle: String? = null,
    var textHelper: String? = null,
    var textInput: String? = null,
    var textRegex: String? = null,
    var value: String? = null,
    var rawValue: String? = null,
    var prio: String? = null,
)
