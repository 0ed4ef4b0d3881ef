package com.welmevik.history.props

/**
 * isActivated is mutable and is part of equals and hashCode, so changing it changes equality.
 */
data class HistoryProps(
    val deviceName: String,
    val deviceId: String,
    val parameterName:String,
    val parameterUnit:String,
    val parameterId: String,
    val category: String,
    val curveStyle: String,
    var isActivated:Boolean
)
