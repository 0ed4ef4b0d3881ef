package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Represents a parameter for a specific device. This class holds the metadata for device parameters,
 * such as name, unit, category, and other attributes that describe how the parameter behaves.
 */
data class DeviceParameter(
    @SerializedName("parameterId")
    val parameterId: String,

    @SerializedName("parameterName")
    val parameterName: String,

    @SerializedName("parameterUnit")
    val parameterUnit: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("categoryType")
    val categoryType: List<Int>?,

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("accessLevel")
    val accessLevel: String,

    @SerializedName("presentation")
    val presentationType: String,

    @SerializedName("curveStyle")
    val curveStyle: String?,

    @SerializedName("prio")
    val prio: String,

    @SerializedName("enumValues")
    val enumValues: List<ParameterEnumValues>?,
)
