package com.welmevik.scheduling.schedulemode.props

/**
 * One parameter name paired with the text shown for it.
 */
data class ModeInfoProps(
    val parameterName: String,
    val displayValue: String
)
