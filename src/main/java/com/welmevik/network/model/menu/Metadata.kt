/*
 * Holds one menu parameter as read from JSON by Gson, with each annotated property bound to the
 * key of the same name. It carries the parameter's register and variable identity, value bounds,
 * divisor, units, defaults and optional enum choices.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * variableType is the only constructor parameter without a default, so direct construction must
 * supply it. originalUnit and scaleValue have no annotation, so Gson maps them by their field
 * names.
 */
data class Metadata(
    @SerializedName("change") var change: Int = 1,
    @SerializedName("decimal") var decimal: Long = 0L,
    @SerializedName("divisor") var divisor: Int = 1,
    @SerializedName("intDefaultValue") var intDefaultValue: Long = 0L,
    @SerializedName("isWritable") val isWritable: Boolean = false,
    @SerializedName("maxValue") var maxValue: Int = 0,
    @SerializedName("minValue") var minValue: Int = 0,
    @SerializedName("modbusRegisterID") val modbusRegisterID: Long = 0L,
    @SerializedName("modbusRegisterType") val modbusRegisterType: String = "",
    @SerializedName("shortUnit") var shortUnit: String = "",
    @SerializedName("stringDefaultValue") val stringDefaultValue: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("unit") var unit: String = "",
    @SerializedName("variableId") val variableId: Long = 0L,
    @SerializedName("variableSize") var variableSize: String = "",
    @SerializedName("variableType") val variableType: VariableType?,
    @SerializedName("enumValues") var enumValues: List<ParameterEnumValues>? = null,
    var originalUnit: String? = "",
    var scaleValue : Float? = null
)
