/*
 * Runs when the access check grants a text setting, and still drops focus with a message if the
 * row may not be edited, or if there is no subscription and the brand check is true.
 */
package com.welmevik.devicemenusystem.view.holder

internal class TextSettingsFocusAccessGrantedAction(private val holder: TextSettingsViewHolder) : () -> Unit {
    override fun invoke() {
        when {
            !holder.canEdit -> {
                holder.binding.inputViewEditText.clearFocus()
                holder.listener.showNoAccess()
            }
        }
        when {
            !holder.hasSubscription && holder.listener.isNibeBrand() -> {
                holder.binding.inputViewEditText.clearFocus()
                holder.listener.showNoSubscription()
            }
        }
    }
}
