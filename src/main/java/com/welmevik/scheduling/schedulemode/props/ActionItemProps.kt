/*
 * Carries the titles for an action-button row; the cancel and disable titles default to empty.
 */
package com.welmevik.scheduling.schedulemode.props

class ActionItemProps(
    val positiveButtonTitle: String?,
    val negativeButtonTitle: String?,
    val cancelButtonTitle: String = "",
    val disableButtonTitle: String = ""
)
