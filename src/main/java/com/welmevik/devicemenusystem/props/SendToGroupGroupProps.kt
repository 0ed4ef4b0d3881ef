package com.welmevik.devicemenusystem.props

import java.io.Serializable

/**
 * The values of a menu that the send-to-group row offers.
 */
data class SendToGroupGroupProps(val list: List<SendToGroupProps>) : Serializable
