/*
 * Describes one device parameter shown in history, with a mutable activation flag.
 */
package com.welmevik.history.props

data class HistoryProps(
    val deviceName: String,
    val deviceId: String,
    @JvmField val parameterName:String,
    val parameterUnit:String,
    val parameterId: String,
    val category: String,
    val curveStyle: String,
    @JvmField var isActivated:Boolean
)
