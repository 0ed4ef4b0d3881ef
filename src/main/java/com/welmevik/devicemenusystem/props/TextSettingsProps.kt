package com.welmevik.devicemenusystem.props

/**
 * A text setting; hint holds the current value, inputRegex the pattern a new value must match and
 * textHelper the kind of code that can be scanned into it.
 */
data class TextSettingsProps(
    @JvmField val text: String,
    @JvmField var hint: String,
    @JvmField val maxLength: Int,
    @JvmField val parameterId: Long,
    @JvmField val enabled: Boolean,
    @JvmField val isNumeric: Boolean,
    @JvmField val inputRegex: String? = null,
    @JvmField val textHelper: String = "",
    @JvmField val haystackRefresh: Boolean = false
)
