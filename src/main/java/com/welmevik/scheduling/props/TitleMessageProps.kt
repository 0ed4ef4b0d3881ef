package com.welmevik.scheduling.props

/** A heading row of the scheduling lists: its message. */
data class TitleMessageProps(@JvmField val message: String)
