package com.welmevik.devicemenusystem.props

/**
 * A button row that sends its event to the device.
 */
data class EventProps(
    @JvmField val eventId: Long,
    @JvmField val text: String,
    @JvmField val enabled: Boolean
)
