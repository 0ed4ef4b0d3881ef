package com.welmevik.devicemenusystem.props

import java.io.Serializable

/**
 * One menu value offered to be sent to the devices of a group.
 */
data class SendToGroupProps(
    val parameterId: String,
    val value: String,
    val title: String,
    val textHelper: String
) : Serializable
