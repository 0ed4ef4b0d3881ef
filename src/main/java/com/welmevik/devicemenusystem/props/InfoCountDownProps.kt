package com.welmevik.devicemenusystem.props

/**
 * Both timeValue and dateValue are always supplied here; neither can be null.
 */
data class InfoCountDownProps(
    val text: String,

    /**
     * boolean to check if the timeValue is relative or not.
     */
    val timeIsRelative: Boolean,

    val timeValue: Long,

    val dateValue: Long,
)
