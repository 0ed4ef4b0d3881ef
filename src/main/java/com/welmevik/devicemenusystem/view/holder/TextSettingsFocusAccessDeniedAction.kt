/*
 * Runs when the access check refuses a text setting: it drops focus from the input so editing
 * cannot start, then shows a blocked-feature alert.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View

import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showAlert

internal class TextSettingsFocusAccessDeniedAction(private val inputView: View, private val holder: TextSettingsViewHolder) : () -> Unit {
    override fun invoke() {
        inputView.clearFocus()
        holder.binding.root.context.showAlert(holder.binding.root.context.getString(R.string.alert),
                holder.binding.root.context.getString(R.string.message_feature_block))
    }
}
