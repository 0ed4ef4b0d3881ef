package com.welmevik.devicemenusystem.props

/**
 * A switch row; checked follows the value the user set last.
 */
data class BooleanProps(
    @JvmField val title: String,
    @JvmField var checked: Boolean,
    @JvmField val parameterId: Long,
    @JvmField val enabled: Boolean,
    @JvmField val haystackRefresh: Boolean
)
