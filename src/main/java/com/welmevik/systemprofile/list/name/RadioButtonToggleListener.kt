/*
 * A click listener that toggles a radio button on and off. It reads isSelected rather than
 * isChecked, and flips both flags together, so a checked button can be cleared by clicking it
 * again.
 */
package com.welmevik.systemprofile.list.name

import android.view.View
import android.widget.RadioButton

class RadioButtonToggleListener(private val button: RadioButton) : View.OnClickListener {

    override fun onClick(view: View?) {
        when {
            !button.isSelected -> {
                button.isChecked = true
                button.isSelected = true
            }
            else -> {
                button.isChecked = false
                button.isSelected = false
            }
        }
    }
}
