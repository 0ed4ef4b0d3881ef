package com.welmevik.devicemenusystem.props

/**
 * A header row.
 */
data class HeaderProps(@JvmField val text: String)
