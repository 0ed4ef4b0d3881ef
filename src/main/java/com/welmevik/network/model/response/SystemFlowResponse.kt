/*
 * Describes one device's system flow as Gson parses it: device, brand and parameter identifiers,
 * the control unit with its type and name, two integer values, an image name and URI, and Haystack
 * parameters.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ControlUnitType
import com.welmevik.network.model.common.HaystackParam

/**
 * Only controlUnitType and operatingMode are nullable, so callers must check those two;
 * parameterList is a single string, while haystackParams holds a parsed list.
 */
data class SystemFlowResponse(
    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("brandId")
    val brandId: String,

    @SerializedName("parameterId")
    val parameterId: String,

    @SerializedName("controlUnit")
    val controlUnit: String,

    @SerializedName("controlUnitType")
    val controlUnitType: ControlUnitType?,

    @SerializedName("controlUnitName")
    val controlUnitName: String,

    @SerializedName("rv2")
    val rv2: Int,

    @SerializedName("rv1")
    val rv1: Int,

    @SerializedName("operatingMode")
    val operatingMode: String?,

    @SerializedName("imageFilename")
    val imageFilename: String,

    @SerializedName("imageUri")
    val imageUri: String,

    @SerializedName("parameterList")
    val parameterList: String,

    @SerializedName("haystackParams")
    val haystackParams: List<HaystackParam>
)
