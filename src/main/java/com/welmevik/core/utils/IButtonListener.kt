package com.welmevik.core.utils

/**
 * Clicks of a screen's positive and cancel buttons (as the generated click callbacks call them) and
 * of a system row of a notification list.
 */
interface IButtonListener {
    fun onPositiveClick()
    fun onCancelClick()
    fun onNotificationSystemItemSelected(
        groupId: String,
        isSelected: Boolean,
        notifyByEmail: Boolean,
        notifyByPush: Boolean
    )
}
