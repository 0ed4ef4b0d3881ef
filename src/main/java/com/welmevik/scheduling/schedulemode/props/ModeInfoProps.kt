/*
 * Pairs a parameter name with its display text, exposed to Java as plain fields.
 */
package com.welmevik.scheduling.schedulemode.props

data class ModeInfoProps(
    @JvmField val parameterName: String,
    @JvmField val displayValue: String
)
