package com.welmevik.devicemenusystem.props

/**
 * timeFormatted is a var in the constructor, so changing it changes equals and hashCode.
 */
data class MenuTimeProps(
    @JvmField val text: String,

    var timeFormatted: String,

    val time: Int,

    /**
     * Step value based on which our dial to pick time changes
     */
    val stepVal: Int,

    val parameterId: Long,

    val enabled: Boolean,
)
