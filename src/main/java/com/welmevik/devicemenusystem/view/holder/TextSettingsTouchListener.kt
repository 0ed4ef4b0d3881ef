/*
 * Watches touches on a text setting input to detect a release over the trailing drawable of the
 * field, which opens the scanner with the row's helper text. Every touch first stores the row's
 * props as the view model's current text props, so later handlers can tell which row was touched
 * last. Only a release in that area is consumed; other events return false so normal focus and
 * cursor handling go on.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.MotionEvent
import android.view.View

import com.welmevik.devicemenusystem.props.TextSettingsProps

internal class TextSettingsTouchListener(
        private val holder: TextSettingsViewHolder,
        private val props: TextSettingsProps
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean =
            holder.viewModel.run {
                // Set on every event, including presses and moves, not only on the release that
                // opens the scanner.
                currentTextProps.value = props
                when {
                    event.action == MotionEvent.ACTION_UP -> {
                        // A release over the trailing drawable opens the scanner
                        when {
                            // The threshold is the field's left edge on screen plus its width
                            // minus the end drawable's width; for example, a left edge of 100, a
                            // width of 600 and a drawable 48 wide give 652, so a release at rawX
                            // 660 opens the scanner.
                            event.rawX >= (IntArray(2).also { holder.binding.inputViewEditText.getLocationOnScreen(it) }[0] + holder.binding.inputViewEditText.width - holder.binding.inputViewEditText.compoundDrawables[2].bounds.width()) -> {
                                holder.listener.onScannerClick(props.textHelper)
                                true
                            }
                            else -> false
                        }
                    }
                    else -> false
                }
            }
}
