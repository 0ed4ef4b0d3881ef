package com.welmevik.history.props

/**
 * An initialShowType of "area" turns on fill for the matching parameterId's line.
 */
data class ChartParameterPreference(
    val deviceId: String,
    val parameterId: String,
    val parameterName: String,
    val initialShowType: String,
    val parameterUnit: String
)
