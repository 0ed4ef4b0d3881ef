/*
 * Bundles a parameter's text, variable type, unit, divisor and decimal settings, string and
 * integer values, and nullable options.
 */
package com.welmevik.devicemenusystem.props

import com.welmevik.network.model.menu.Option
import com.welmevik.network.model.menu.VariableType

/**
 * Data class equality compares all nine properties, so a null options list differs from an empty
 * one.
 */
data class InfoParameterProps(
    val text: String,
    val type: VariableType,
    val divisor: Int,
    val unit: String,
    val isDecimal: Boolean,
    val stringValue: String,
    val integerValue: Long,
    val decimal: Int,
    val options: List<Option>?
)
