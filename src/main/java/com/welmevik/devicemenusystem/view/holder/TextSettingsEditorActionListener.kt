/*
 * Handles the keyboard's Done action on a text setting row by hiding the keyboard and then
 * validating, and so possibly submitting, the entered value.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.welmevik.devicemenusystem.props.TextSettingsProps

internal class TextSettingsEditorActionListener(
    private val holder: TextSettingsViewHolder,
    private val props: TextSettingsProps
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean =
        when {
            EditorInfo.IME_ACTION_DONE == actionId -> {
                holder.listener.hideKeyboard()
                holder.handleValidations(props)
                // Returning true consumes Done; any other action returns false and is left to the
                // default handling.
                true
            }
            else -> false
        }

}
