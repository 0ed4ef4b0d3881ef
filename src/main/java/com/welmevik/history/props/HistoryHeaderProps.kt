/*
 * Carries a single category string for a history header.
 */
package com.welmevik.history.props

data class HistoryHeaderProps(
    @JvmField val category: String
)
