package com.welmevik.devicemenusystem.props

/**
 * Data class representing all props for a Long Text row, including text.
 */
data class LongTextProps(
    val text: String,
)
