package com.welmevik.history.props

/**
 * A chartType of "area" turns on fill for the matching parameterId's line.
 */
data class ChartParameterPreference(
    val systemId: String,
    val parameterId: String,
    val parameterName: String,
    val chartType:String,
    val parameterUnit: String
)
